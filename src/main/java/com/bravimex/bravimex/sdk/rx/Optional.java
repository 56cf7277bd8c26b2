package com.bravimex.bravimex.sdk.rx;

/**
 * Holds a value that may be null, so that "no value" can travel through an Rx stream, which does
 * not accept null items.
 */
public class Optional<T> {

    /**
     * This is not java.util.Optional. Construct it with null to send an empty value.
     */
    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /**
     * Returns the value, which is null when the Optional is empty.
     */
    public T get() {
        return value;
    }
}

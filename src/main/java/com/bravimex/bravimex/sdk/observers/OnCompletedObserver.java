package com.bravimex.bravimex.sdk.observers;

import io.reactivex.Observer;

/**
 * Custom observer implementation to make a simple callback when the observer has completed.
 * Emitted items are ignored; subclasses handle subscription, errors and completion.
 */
public abstract class OnCompletedObserver<T> implements Observer<T> {

    /**
     * Items are discarded here, so only terminal events reach subclasses.
     */
    @Override
    public void onNext(T t) {

    }
}

package com.bravimex.bravimex.ui.login.magiclink.events;

/**
 * Posted on the RxBus when a Google sign-in comes back; success is false when it failed.
 */
public class GoogleSignInEvent {

    /**
     * Fixed at construction; the event carries no detail of a failure.
     */
    private final boolean success;

    public GoogleSignInEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

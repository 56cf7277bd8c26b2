/*
 * Immutable event that carries a notification count, fixed when it is constructed.
 */
package com.bravimex.bravimex.sdk.models.event;

public class UnreadNotificationCountEvent {
    private final int count;

    public UnreadNotificationCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}

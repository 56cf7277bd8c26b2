package com.bravimex.bravimex.sdk.rx;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Rx common event bus backed by a single PublishSubject.
 */
public class RxBus {

    private static RxBus instance;

    private final Subject<Object> bus = PublishSubject.create();

    private RxBus() {
    }

    /**
     * Lazily created without synchronization, so concurrent first calls can each build an
     * instance.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    // Events are only emitted while at least one observer is subscribed; otherwise they are dropped.
    public void send(Object event) {
        if (hasObservers()) {
            Log.d(this.getClass().getName(), "Firing RxBus event: " + event.toString());
            bus.onNext(event);
        }
    }

    /**
     * Filters by runtime type, so subscribing to a supertype also receives subclass events.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.filter(eventType::isInstance)
                .cast(eventType);
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }
}

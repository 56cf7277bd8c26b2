package com.bravimex.bravimex.sdk.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Applies schedulers to an Observable: subscribes on the io scheduler and observes on the main
 * thread.
 */
public interface SchedulerProvider {
    /**
     * Shared default; callers compose with this instead of repeating the scheduler pair.
     */
    SchedulerProvider DEFAULT = new SchedulerProvider() {
        @Override
        public <T> ObservableTransformer<T, T> applySchedulers() {
            return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    <T> ObservableTransformer<T, T> applySchedulers();
}

package com.bravimex.bravimex.sdk.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Applies schedulers to an Observable: DEFAULT subscribes on the io scheduler, MAIN on the main
 * thread; both observe on the main thread.
 */
public interface SchedulerProvider {
    /**
     * Shared default; callers compose with this instead of repeating the scheduler pair.
     */
    SchedulerProvider DEFAULT = new SchedulerProvider() {
        @Override
        public <T> ObservableTransformer<T, T> applySchedulers() {
            // Apply this with compose(). subscribeOn decides where the source runs, and observeOn
            // decides where downstream runs.
            return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Subscribes and observes on the main thread, for work that must start there (such as a
     * Glide load into a target) and for events that update views.
     */
    SchedulerProvider MAIN = new SchedulerProvider() {
        @Override
        public <T> ObservableTransformer<T, T> applySchedulers() {
            // The main-thread scheduler posts its work, so even a call already on the main thread
            // starts after that call returns, not inline.
            return observable -> observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    <T> ObservableTransformer<T, T> applySchedulers();
}

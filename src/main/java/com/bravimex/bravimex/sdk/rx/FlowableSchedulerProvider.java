package com.bravimex.bravimex.sdk.rx;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Applies schedulers to a Flowable: subscribes on the io scheduler and observes on the main
 * thread.
 */
public interface FlowableSchedulerProvider {
    /**
     * Shared default; callers compose with this instead of repeating the scheduler pair.
     */
    FlowableSchedulerProvider DEFAULT = new FlowableSchedulerProvider() {
        @Override
        public <T> FlowableTransformer<T, T> applySchedulers() {
            // subscribeOn runs the upstream on io. observeOn then delivers each item on the main
            // thread, so downstream code may touch views.
            return flowable -> flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    <T> FlowableTransformer<T, T> applySchedulers();
}

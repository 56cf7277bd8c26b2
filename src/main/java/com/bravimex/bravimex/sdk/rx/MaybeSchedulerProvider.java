package com.bravimex.bravimex.sdk.rx;

import io.reactivex.MaybeTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Applies schedulers to a Maybe: subscribes on the io scheduler and observes on the main thread.
 */
public interface MaybeSchedulerProvider {
    /**
     * Shared default; callers compose with this instead of repeating the scheduler pair.
     */
    MaybeSchedulerProvider DEFAULT = new MaybeSchedulerProvider() {
        @Override
        public <T> MaybeTransformer<T, T> applySchedulers() {
            return maybe -> maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    <T> MaybeTransformer<T, T> applySchedulers();
}

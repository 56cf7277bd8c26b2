package com.bravimex.bravimex.utils.rx;

import com.bravimex.bravimex.ui.base.ProgressView;

import io.reactivex.ObservableTransformer;

public interface RxProgressComposer {
    <T> ObservableTransformer<T, T> applyIndicator(ProgressView indicatorView);

    RxProgressComposer DEFAULT = new RxProgressComposer() {
        @Override
        public <T> ObservableTransformer<T, T> applyIndicator(ProgressView indicatorView) {
            // Shows the indicator on subscribe and hides it on completion or error. doOnTerminate
            // does not run on dispose, so disposing leaves the indicator visible.
            return upstream ->
                    upstream
                            .doOnSubscribe(d -> indicatorView.showProgressIndicator())
                            .doOnTerminate(indicatorView::hideProgressIndicator);
        }
    };
}

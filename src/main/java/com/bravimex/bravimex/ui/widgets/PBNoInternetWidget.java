/*
 * Scrollable error view whose layout contains a retry button; clicks on that button are forwarded
 * to an OnRetry callback registered through setCallback.
 */
package com.bravimex.bravimex.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ScrollView;

import com.bravimex.bravimex.R;

public class PBNoInternetWidget extends ScrollView {
    public PBNoInternetWidget(Context context) {
        super(context);
    }

    public PBNoInternetWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PBNoInternetWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Button _PBRetryButton;

    private OnRetry mCallback;

    public void setCallback(OnRetry callback) {
        this.mCallback = callback;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The button is looked up only after inflation finishes, because it is a child from the
        // layout file. The callback is read at click time, so setCallback may be called before or
        // after inflation, and a null callback makes clicks do nothing.
        _PBRetryButton = findViewById(R.id.pb_no_internet_error_retry);
        _PBRetryButton.setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.onRetry();
            }
        });
    }

    public interface OnRetry {
        void onRetry();
    }
}

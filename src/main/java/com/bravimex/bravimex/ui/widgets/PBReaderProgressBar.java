package com.bravimex.bravimex.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The reader's font size bar: a seek bar over a few discrete sizes, with a dot drawn on the track
 * at every step so the user sees how many sizes there are.
 */
public class PBReaderProgressBar extends AppCompatSeekBar {
    private static final int STEP_DOT_RADIUS_IN_DP = 3;

    /**
     * Allocated once in init rather than on every draw.
     */
    private Paint mStepPaint;

    public PBReaderProgressBar(Context context) {
        super(context);
        init();
    }

    public PBReaderProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PBReaderProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // getMax() is the number of steps, giving max + 1 dots. With max 0 the spacing below would
        // divide by zero, so no dots are drawn.
        int steps = getMax();
        if (steps > 0) {
            // The dots sit under the thumb's travel, which is the width less the padding.
            float left = getPaddingLeft();
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float centerY = getHeight() / 2.0f;
            // At density 2.0 this gives a 6 px radius.
            float radius = STEP_DOT_RADIUS_IN_DP * getResources().getDisplayMetrics().density;
            mStepPaint.setColor(getStepColor());
            for (int i = 0; i <= steps; i++) {
                // With width 300 and 4 steps, dots fall at left + 0, 75, 150, 225 and 300.
                canvas.drawCircle(left + width * i / steps, centerY, radius, mStepPaint);
            }
        }
        // The dots are drawn first so the track and thumb paint over them.
        super.onDraw(canvas);
    }

    private int getStepColor() {
        // Without a progress tint the dots use a fixed color.
        return getProgressTintList() != null ? getProgressTintList().getDefaultColor() : 0xFF9E9E9E;
    }

    private void init() {
        mStepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStepPaint.setStyle(Paint.Style.FILL);
    }
}

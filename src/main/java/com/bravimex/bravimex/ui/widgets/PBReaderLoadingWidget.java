/*
 * Loading indicator that draws three dots in a row at the view's center and fills one of them at a
 * time. Attaching to a window starts a self-reposting runnable that invalidates the view every 500
 * ms after an initial 1000 ms delay. Each onDraw then moves the filled dot one step to the right,
 * wrapping around at the end. Clearing mShouldContinueAnimation, by detaching or by calling
 * stopAnimation, makes the next run of the runnable stop without reposting.
 */
package com.bravimex.bravimex.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PBReaderLoadingWidget extends View {
    private static final int CENTER_DOT_OFFSET_IN_DP = 0;
    /**
     * Works out to -30 dp, mirroring the right dot around the center.
     */
    private static final int LEFT_DOT_OFFSET_IN_DP = -1 * CENTER_DOT_OFFSET_IN_DP - 30;
    private static final int RIGHT_DOT_OFFSET_IN_DP = 30;
    private static final int DOT_RADIUS_IN_DP = 5;

    private Paint mEmptyPaint;
    private Paint mFilledPaint;
    private AnimationRunnable mRunnable;
    /**
     * Index of the dot to fill on the next draw. The start value -1 matches no dot, so the first
     * frame shows three outlines.
     */
    private int mCurrentFilledCircleIndex;
    private boolean mShouldContinueAnimation;

    public PBReaderLoadingWidget(Context context) {
        super(context);
        mRunnable = new AnimationRunnable();
        mCurrentFilledCircleIndex = -1;
        init();
    }

    public PBReaderLoadingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRunnable = new AnimationRunnable();
        mCurrentFilledCircleIndex = -1;
        init();
    }

    public PBReaderLoadingWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRunnable = new AnimationRunnable();
        mCurrentFilledCircleIndex = -1;
        init();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moving the origin to the view's center makes the offsets, and the y of 0, relative to
        // the middle of the view.
        canvas.translate(getWidth() / 2.0f, getHeight() / 2.0f);

        // At a density of 2.0 the offsets become -60, 0 and 60 px and the radius becomes 10 px.
        int[] offsets = new int[]{
                Math.round(getPxFromDp(LEFT_DOT_OFFSET_IN_DP)),
                Math.round(getPxFromDp(CENTER_DOT_OFFSET_IN_DP)),
                Math.round(getPxFromDp(RIGHT_DOT_OFFSET_IN_DP))
        };

        for (int i = 0; i < offsets.length; i++) {
            Paint paint = i == mCurrentFilledCircleIndex ? mFilledPaint : mEmptyPaint;
            canvas.drawCircle(offsets[i], 0, getPxFromDp(DOT_RADIUS_IN_DP), paint);
        }

        // Advances on every draw, not only on animation ticks. From -1 it goes to 0, then 1 and 2,
        // and back to 0 because (2 + 1) % 3 is 0.
        mCurrentFilledCircleIndex = ++mCurrentFilledCircleIndex % offsets.length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);

        // Defaults to a 100 x 100 px square when the parent leaves the size unspecified. AT_MOST
        // can only shrink it: an AT_MOST of 60 gives 60, while 300 still gives 100.
        int width = 100;
        int height = 100;

        if(widthMeasureMode == MeasureSpec.EXACTLY) {
            width = widthMeasureSize;
        } else if(widthMeasureMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthMeasureSize);
        }

        if(heightMeasureMode == MeasureSpec.EXACTLY) {
            height = heightMeasureSize;
        } else if(heightMeasureMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightMeasureSize);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mShouldContinueAnimation = true;
        // The first frame change comes one second after attaching; later ones come every 500 ms
        // from the runnable.
        postDelayed(mRunnable, 1000);
    }

    @Override
    public void onDetachedFromWindow() {
        // The runnable is not removed from the queue. On its next run it sees the flag is false
        // and stops reposting.
        mShouldContinueAnimation = false;
        super.onDetachedFromWindow();
    }

    public void setDotColor(int color) {
        // Both paints change, so filled and outlined dots always share one color. The new color
        // appears on the next redraw.
        mEmptyPaint.setColor(color);
        mFilledPaint.setColor(color);
    }

    public void stopAnimation() {
        mShouldContinueAnimation = false;
    }

    private void init() {
        setEmptyPaint();
        setFilledPaint();
    }

    private void setEmptyPaint() {
        mEmptyPaint = new Paint();
        // Empty dots are drawn as 2 px outlines.
        mEmptyPaint.setStyle(Paint.Style.STROKE);
        mEmptyPaint.setStrokeCap(Paint.Cap.ROUND);
        mEmptyPaint.setStrokeWidth(2);
        mEmptyPaint.setAntiAlias(true);
    }

    private void setFilledPaint() {
        mFilledPaint = new Paint();
        // Filled dots are solid disks with the same 2 px stroke, so they match the outlined dots
        // in size.
        mFilledPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mFilledPaint.setStrokeCap(Paint.Cap.SQUARE);
        mFilledPaint.setStrokeWidth(2);
        mFilledPaint.setAntiAlias(true);
    }

    private float getPxFromDp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private class AnimationRunnable implements Runnable {
        @Override
        public void run() {
            // Once the flag is false the chain ends because nothing is reposted; only another
            // onAttachedToWindow starts it again.
            if (mShouldContinueAnimation) {
                invalidate();
                PBReaderLoadingWidget.this.postDelayed(mRunnable, 500);
            }
        }
    }
}

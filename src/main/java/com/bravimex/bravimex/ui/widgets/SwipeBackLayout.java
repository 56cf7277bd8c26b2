package com.bravimex.bravimex.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds one child that can be dragged up or down off the screen to close it. Direction -1 is a
 * drag downwards (the content moves towards the bottom, as when pulling from the top), 1 a drag
 * upwards; the listener decides per gesture whether that direction may close the screen. A drag
 * released past a third of the height, or flung, slides the content out and then reports
 * onSwipeFinish; any other release slides it back.
 */
public class SwipeBackLayout extends FrameLayout {

    public interface OnSwipeListener {
        /**
         * Whether a drag in direction dir (-1 down, 1 up) may start here.
         */
        boolean canSwipeBack(int dir);

        void onSwipeFinish();
    }

    /**
     * A drag released past this share of the height closes the screen: a third of an 1800 px
     * layout is 600 px.
     */
    private static final float FINISH_FRACTION = 1 / 3f;

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private OnSwipeListener listener;

    private float downX;
    private float downY;
    private int dragDirection;
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the content slides out, touches are ignored so no new drag can grab it; with no
        // child there is nothing to drag.
        if (finishing || getChildCount() == 0) {
            return false;
        }
        // The direction is tracked before the helper sees the event, because tryCaptureView reads
        // it during this same call.
        trackDirection(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (finishing || getChildCount() == 0) {
            return false;
        }
        trackDirection(event);
        dragHelper.processTouchEvent(event);
        // Always true, so the layout keeps receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    /**
     * Fixes the gesture's direction once it has moved past the touch slop, more vertically than
     * horizontally.
     */
    private void trackDirection(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only the first qualifying move sets the direction, and it stays fixed until the
                // next ACTION_DOWN. With a slop of 16 px, dy = 20 and dx = 5 gives -1.
                if (dragDirection == 0 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // A positive dy is the finger moving down, which is direction -1.
                    dragDirection = dy > 0 ? -1 : 1;
                }
                break;
        }
    }

    @Override
    public void computeScroll() {
        // Keeps frames coming while the helper animates the settle towards its final top.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (finishing && listener != null && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            OnSwipeListener finishedListener = listener;
            // Reported once; the layout stays closed.
            listener = null;
            finishedListener.onSwipeFinish();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Nothing is captured until a vertical direction is fixed and the listener allows it;
            // without a listener nothing can be dragged.
            return dragDirection != 0 && listener != null && listener.canSwipeBack(dragDirection);
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A non-zero range is what lets the helper start vertical drags; it also scales the
            // settle duration.
            return getHeight();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // The content moves only the way the gesture started.
            if (dragDirection == -1) {
                // Downward drag: top stays between 0 and the height, so the content cannot be
                // pulled above its place.
                return Math.max(0, Math.min(top, getHeight()));
            }
            // Upward drag: top stays between minus the height and 0.
            return Math.min(0, Math.max(top, -getHeight()));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The content never moves sideways.
            return 0;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int top = releasedChild.getTop();
            int height = getHeight();
            // A fling counts only when fast enough and heading the way the content has moved. With
            // top = 200 and yvel = -3000, the finger moves back up, so it is no fling.
            boolean flung = Math.abs(yvel) > dragHelper.getMinVelocity() && Math.signum(yvel) == Math.signum(top);
            // At top 0 nothing closes. With a height of 1800, top 700 closes (past 600); top 400
            // closes only if flung.
            finishing = top != 0 && (Math.abs(top) > height * FINISH_FRACTION || flung);
            // Closing slides the content fully off the side it was moving towards; otherwise it
            // returns to 0.
            int finalTop = finishing ? (top > 0 ? height : -height) : 0;
            dragHelper.settleCapturedViewAt(0, finalTop);
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }
    }
}

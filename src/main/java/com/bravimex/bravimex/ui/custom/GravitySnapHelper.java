/*
 * Picks the item a horizontal list should settle on and how far to scroll to reach it. With START
 * it lines up that item's start edge with the list's padded start, and with Gravity.END it lines
 * up the item's end edge with the padded end. findSnapView chooses the view and
 * calculateDistanceToFinalSnap measures the offset, and both use one cached OrientationHelper.
 * Vertical lists and lists with other layout managers use LinearSnapHelper's own choice of view,
 * and they get a zero distance here.
 */
package com.bravimex.bravimex.ui.custom;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that an item's start edge rests at the list's start
 * (Gravity.START), or its end at the end (Gravity.END).
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;
    /**
     * Created from the first layout manager passed in and reused from then on, even if a different
     * manager is passed later.
     */
    private OrientationHelper horizontalHelper;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // Positive when the target lies past the aligned edge. For example, with a start
            // padding of 16 and a target starting at 40, the list scrolls 24 pixels forward.
            out[0] = gravity == Gravity.END
                    ? helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding()
                    : helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = getHorizontalHelper(layoutManager);
        // Any gravity other than END, including 0, behaves as START.
        boolean start = gravity != Gravity.END;
        int position = start ? manager.findFirstVisibleItemPosition() : manager.findLastVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        // At the far edge of the list nothing more can scroll, so nothing snaps.
        boolean atEdge = start
                ? manager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                : manager.findFirstCompletelyVisibleItemPosition() == 0;
        if (atEdge) {
            return null;
        }
        View child = layoutManager.findViewByPosition(position);
        if (child == null) {
            return null;
        }
        // Snap to this item when more than half of it shows, else to its neighbour.
        int visible = start ? helper.getDecoratedEnd(child) : helper.getTotalSpace() - helper.getDecoratedStart(child);
        // Example for START: an item 200 wide whose decorated end is at 90 shows 90, which is less
        // than 100, so the next item is the snap target instead.
        if (visible >= helper.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        return layoutManager.findViewByPosition(start ? position + 1 : position - 1);
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}

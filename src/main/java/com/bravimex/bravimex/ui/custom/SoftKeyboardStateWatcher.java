/*
 * Detects the soft keyboard opening and closing from layout changes of a root view and tells
 * registered listeners. The constructor registers the watcher as a global layout listener. On each
 * layout it compares the root height with the visible window frame against a 200dp threshold, and
 * listeners hear only about changes between the open and closed states.
 */
package com.bravimex.bravimex.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;
    private float keyboardHeight;
    private int lastSoftKeyboardHeightInPx;

    private SoftKeyboardStateWatcher(View activityRootView, boolean isSoftKeyboardOpened) {
        this.activityRootView = activityRootView;
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
        keyboardHeight = getKeyboardHeight(activityRootView.getContext());
        // From here on, every layout pass of the view tree calls onGlobalLayout.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public SoftKeyboardStateWatcher(View activityRootView) {
        this(activityRootView, false);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(rect);

        // The visible frame shrinks for the keyboard but also leaves out system bars, so the
        // difference holds more than the keyboard and is compared with a large threshold.
        int heightDiff = activityRootView.getRootView().getHeight() - (rect.bottom - rect.top);

        // If more than keyboard's height, treat it as open.
        if (!isSoftKeyboardOpened && heightDiff > keyboardHeight) {
            isSoftKeyboardOpened = true;
            notifyOnSoftKeyboardOpened(heightDiff);
        } else if (isSoftKeyboardOpened && heightDiff < keyboardHeight) { // else treat it as close.
            isSoftKeyboardOpened = false;
            notifyOnSoftKeyboardClosed();
        }
    }

    @SuppressWarnings("SameParameterValue")
    private float getKeyboardHeight(@NonNull Context context) {
        float height = 200f;  // Suppose keyboard is taller than 200dp
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converts 200dp to pixels for the current display, for example 525 px at density 2.625.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, displayMetrics);
    }

    /**
     * Changes the state without notifying anyone; the next layout pass compares against this
     * value.
     */
    public void setIsSoftKeyboardOpened(boolean isSoftKeyboardOpened) {
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
    }

    public boolean isSoftKeyboardOpened() {
        return isSoftKeyboardOpened;
    }

    /**
     * Set only when the keyboard opens, so it keeps the last open height after closing and is 0
     * before any opening.
     */
    public int getLastSoftKeyboardHeightInPx() {
        return lastSoftKeyboardHeightInPx;
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        this.lastSoftKeyboardHeightInPx = keyboardHeightInPx;
        for (SoftKeyboardStateListener listener : listeners) {
            // Skips null entries, which the LinkedList accepts through
            // addSoftKeyboardStateListener.
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}

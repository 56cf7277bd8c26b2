/*
 * Turns each vertical offset from an AppBarLayout into one of three states: 0 is EXPANDED, a
 * scroll at least the full range is COLLAPSED, and anything between is IDLE. onStateChanged is
 * called only when that state differs from the last one, so repeated offsets in the same band
 * cause no callback.
 */
package com.bravimex.bravimex.ui.custom;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an app bar's offsets into its State, and reports only the changes.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Because this starts as IDLE, a first offset in the middle band reports nothing, while a
     * first offset of 0 reports EXPANDED.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}

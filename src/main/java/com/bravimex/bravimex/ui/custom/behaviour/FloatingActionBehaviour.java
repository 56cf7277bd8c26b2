/*
 * Hides a floating action button while nested content scrolls and shows it again when scrolling
 * reverses, when installed as the button's CoordinatorLayout behaviour. onStartNestedScroll claims
 * vertical scrolls so that CoordinatorLayout delivers them to onNestedScroll. onNestedScroll then
 * decides from the sign of dyConsumed and the button's current visibility.
 */
package com.bravimex.bravimex.ui.custom.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingActionBehaviour extends FloatingActionButton.Behavior {

    public FloatingActionBehaviour() {
        super();
    }

    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to create the behaviour
     * when a layout names it in XML.
     */
    public FloatingActionBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Only a purely vertical axes value is accepted here; any other value is left to the
        // superclass to accept or refuse.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull FloatingActionButton child,
                               @NonNull View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed) {
        super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed);
        // A positive dyConsumed means the content moved toward its end; the visibility check keeps
        // repeated scroll events from calling hide again.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                    // After hiding, the button is set to INVISIBLE rather than left GONE, because
                    // CoordinatorLayout does not pass nested scrolls to GONE children and the show
                    // branch would never run.
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
}

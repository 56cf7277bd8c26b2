package com.bravimex.bravimex.ui.interfaces;

/**
 * Used by activities to provide animation hooks
 */

public interface PBSlideTransitionAnimationActivity {

    /**
     * Implementers run the enter animation here; no caller is shown, so the moment it fires is up
     * to the activity.
     */
    void enterSlideTransition();

    void exitSlideTransition();

}

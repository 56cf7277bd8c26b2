/*
 * Runs two reader-screen animations on views the caller passes in: a fade that toggles a
 * translucent overlay between shown and gone, and a circular reveal that grows or shrinks a
 * settings panel from its top edge. Both reveal methods place the circle's horizontal centre at
 * the settings button's midpoint and size it by the panel's diagonal, so hiding mirrors showing.
 * The class keeps no state of its own; the current visibility of each view decides what the next
 * call does.
 */
package com.bravimex.bravimex.ui.reader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Helper class responsible for working with the first "screen/layer" of the PBReaderActivity
 * animations including: settings dialog circular reveal show/hide and translucent overlay
 * cross fade.
 */

public class PBReaderAnimations {

    private static final long SETTINGS_DIALOG_CIRCULAR_REVEAL_ANIMATION_TIME_IN_MILLIS = 450;
    private static final int TRANSLUCENT_OVERLAY_CROSS_FADE_ANIMATION_TIME_IN_MILLIS = 400;

    private static final int CIRCULAR_REVEAL_ANIMATION_ZERO_RADIUS = 0;
    private static final int CIRCULAR_REVEAL_ANIMATION_TOP_OF_SCREEN_POSITION = 0;

    /**
     * Chooses the direction from visibility alone: a GONE overlay fades in, and a VISIBLE or
     * INVISIBLE one fades out and ends as GONE.
     */
    public void crossFadeOverlay(final FrameLayout _PBTranslucentOverlay) {

        if (_PBTranslucentOverlay.getVisibility() == View.GONE) {
            // Alpha is zeroed before the view becomes visible so it does not flash at full opacity
            // for a frame.
            _PBTranslucentOverlay.setAlpha(0f);
            _PBTranslucentOverlay.setVisibility(View.VISIBLE);

            // Clearing the listener matters because animate() reuses the view's animator, so a
            // fade-out listener left behind would set the overlay GONE at the end of this fade-in.
            _PBTranslucentOverlay.animate().alpha(1f).setDuration(TRANSLUCENT_OVERLAY_CROSS_FADE_ANIMATION_TIME_IN_MILLIS).setListener(null);

        } else {

            _PBTranslucentOverlay.animate().alpha(0f).setDuration(TRANSLUCENT_OVERLAY_CROSS_FADE_ANIMATION_TIME_IN_MILLIS).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Taps are blocked while fading out; a cancelled fade-out leaves the overlay
                    // unclickable, because onAnimationCancel does nothing.
                    _PBTranslucentOverlay.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    _PBTranslucentOverlay.setClickable(true);

                    _PBTranslucentOverlay.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    public void circularRevealShowSettingsDialog(LinearLayout _PBReaderSlideInSettingsDialog, TextView _PBReaderSettingsButton) {
        // Radius grows from 0 to the panel's diagonal, with x taken from the button's on-screen
        // position and y fixed at the panel's top edge.
        Animator circularRevealAnimation = ViewAnimationUtils.createCircularReveal(_PBReaderSlideInSettingsDialog, findCircularRevealHorizontalAnimationPoint(_PBReaderSettingsButton), CIRCULAR_REVEAL_ANIMATION_TOP_OF_SCREEN_POSITION, CIRCULAR_REVEAL_ANIMATION_ZERO_RADIUS, findCircularRevealAnimationCircleRadius(_PBReaderSlideInSettingsDialog));
        circularRevealAnimation.setDuration(SETTINGS_DIALOG_CIRCULAR_REVEAL_ANIMATION_TIME_IN_MILLIS);

        // Made visible before the start so the growing circle clips visible content.
        _PBReaderSlideInSettingsDialog.setVisibility(View.VISIBLE);

        circularRevealAnimation.start();
    }

    public void circularRevealHideSettingsDialog(final LinearLayout settingsDialog, TextView _PBReaderSettingsButton) {
        Animator circularRevealAnimation = ViewAnimationUtils.createCircularReveal(settingsDialog, findCircularRevealHorizontalAnimationPoint(_PBReaderSettingsButton), CIRCULAR_REVEAL_ANIMATION_TOP_OF_SCREEN_POSITION, findCircularRevealAnimationCircleRadius(settingsDialog), CIRCULAR_REVEAL_ANIMATION_ZERO_RADIUS);
        circularRevealAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE rather than GONE keeps the panel in layout, so its width and height
                // stay available for the next reveal's radius.
                if (settingsDialog.getVisibility() == View.VISIBLE) {
                    settingsDialog.setVisibility(View.INVISIBLE);
                }
            }
        });
        circularRevealAnimation.setDuration(SETTINGS_DIALOG_CIRCULAR_REVEAL_ANIMATION_TIME_IN_MILLIS);

        circularRevealAnimation.start();
    }

    private int findCircularRevealHorizontalAnimationPoint(TextView _PBReaderSettingsButton) {
        int[] _PBReaderSettingsButtonLocationOnScreenArray = new int[2];

        _PBReaderSettingsButton.getLocationOnScreen(_PBReaderSettingsButtonLocationOnScreenArray);

        // Example: a button at screen x 600 that is 120 px wide gives 600 + 60 = 660.
        return _PBReaderSettingsButtonLocationOnScreenArray[0] + _PBReaderSettingsButton.getWidth() / 2;
    }

    private float findCircularRevealAnimationCircleRadius(LinearLayout _PBReaderSlideInSettingsDialog) {
        // The diagonal reaches every corner from any point on the edge; a 300 by 400 panel gives
        // 500.
        return (float) Math.hypot(_PBReaderSlideInSettingsDialog.getWidth(), _PBReaderSlideInSettingsDialog.getHeight());
    }
}

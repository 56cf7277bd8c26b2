/*
 * Base activity for screens with a toolbar. After the layout is set, it looks up the toolbar, app
 * bar layout and coordinator layout. It offers helpers to color the toolbar, status bar and up
 * arrow, apply tooltip buttons, animate color changes and re-expand the app bar. Subclasses must
 * call setContentView before any coloring or expanding helper, because those helpers read the
 * views found there. setToolbarConfiguration must run before colorToolbarUpButton for the tint to
 * apply.
 */
package com.bravimex.bravimex.ui.reader;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.PBTooltipButton;
import com.bravimex.bravimex.ui.base.PBBaseActivity;

import java.util.List;

public abstract class PBBaseToolbarActivity extends PBBaseActivity {

    /**
     * Layout Views
     */
    protected CoordinatorLayout _PBReaderCoordinatorLayout;
    protected AppBarLayout _PBAppBarLayout;
    protected Toolbar _PBToolbar;

    /**
     * Duration of the two-color transition in colorSystemBars, in milliseconds.
     */
    private static final int TOOLBAR_COLOR_TRANSITION_ANIMATION_TIME_IN_MILLIS = 400;

    /**
     * Indicates if the screen's toolbar should disappear on scroll
     */
    private boolean mIsQuickReturnToolbar = false;

    /** Toolbar config params */
    private String mToolbarTitle;
    private boolean mShowUpButton;
    private int mToolbarUpButtonColor;
    private List<PBTooltipButton> mToolbarTooltips;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        _PBToolbar = findViewById(R.id.toolbar);
        _PBAppBarLayout = findViewById(R.id.pb_app_bar_layout);
        _PBReaderCoordinatorLayout = findViewById(R.id.pb_coordinator_layout);

        // Quick return needs both the app bar and the coordinator; if either id is absent from the
        // layout, the flag stays false and expandToolbar returns early.
        if (_PBAppBarLayout != null && _PBReaderCoordinatorLayout != null) {
            mIsQuickReturnToolbar = true;
        }
    }

    /**
     * Only stores the values. The up-button flag decides whether colorToolbarUpButton tints
     * anything, so call this first.
     */
    protected void setToolbarConfiguration(String toolbarTitle, boolean showUpButton) {
        mToolbarTitle = toolbarTitle;
        mShowUpButton = showUpButton;
    }

    protected void colorToolbarUpButton(int color) {
        mToolbarUpButtonColor = color;
        // With the up button off, the color is still stored but no drawable is tinted or set.
        if (mShowUpButton) {
            Drawable _colorUpButton = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
            _colorUpButton.setColorFilter(mToolbarUpButtonColor, PorterDuff.Mode.SRC_ATOP);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(_colorUpButton);
            }
        }
    }

    protected void applyToolbarTooltips(List<PBTooltipButton> tooltips) {
        mToolbarTooltips = tooltips;
        // Each tooltip button applies itself in list order; a null list fails here with a
        // NullPointerException.
        for (PBTooltipButton pbTooltipButton : mToolbarTooltips) {
            pbTooltipButton.applyToolTip();
        }
    }

    protected void colorToolbar(int color) {
        _PBToolbar.setBackgroundColor(color);
    }

    protected void colorStatusBar(int color) {
        // setStatusBarColor needs API 21, so on older versions only the toolbar changes color.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    protected void colorSystemBars(int toolbarColor, int statusBarColor) {
        // Set color of Toolbar
        colorToolbar(toolbarColor);

        // Set color of Status Bar
        colorStatusBar(statusBarColor);
    }

    protected void colorSystemBars(int toolbarStartColor, int toolbarEndColor, int statusBarStartColor,
                                   int statusBarEndColor) {

        // Set color of toolbar and status bar colors
        ValueAnimator colorAnimator = ValueAnimator.ofFloat(0, 1);
        colorAnimator.addUpdateListener(animation -> {
            float floatAnimationFraction = animation.getAnimatedFraction();
            // Transition Status Bar color
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                int blendStatusBarColor = blendColors(statusBarStartColor, statusBarEndColor,
                        floatAnimationFraction);
                getWindow().setStatusBarColor(blendStatusBarColor);
            }

            // Transition Toolbar background color
            int blendToolbarColor = blendColors(toolbarStartColor, toolbarEndColor,
                    floatAnimationFraction);
            _PBToolbar.setBackgroundColor(blendToolbarColor);
        });
        colorAnimator.setDuration(TOOLBAR_COLOR_TRANSITION_ANIMATION_TIME_IN_MILLIS).start();
    }

    /**
     * Linear mix per channel: fraction 0 gives from and 1 gives to. Example: red from 200 to 100
     * at fraction 0.25 gives 100*0.25 + 200*0.75 = 175. Color.rgb makes the result opaque, and the
     * int cast truncates rather than rounds.
     */
    private int blendColors(int from, int to, float fraction) {
        final float inverseFraction = 1f - fraction;
        float r = Color.red(to) * fraction + Color.red(from) * inverseFraction;
        float g = Color.green(to) * fraction + Color.green(from) * inverseFraction;
        float b = Color.blue(to) * fraction + Color.blue(from) * inverseFraction;
        return Color.rgb((int) r, (int) g, (int) b);
    }

    protected void expandToolbar() {
        // Only expand the view if the toolbar is a scrolling toolbar
        if (!mIsQuickReturnToolbar) {
            return;
        }

        // Reaching this point means both views were found in setContentView; the app bar's
        // behavior is read from its coordinator layout params.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) _PBAppBarLayout
                .getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            // Offset 0 is the fully expanded position. The following one-pixel pre-scroll passes a
            // scratch consumed array whose values are not read.
            behavior.setTopAndBottomOffset(0);
            behavior.onNestedPreScroll(_PBReaderCoordinatorLayout, _PBAppBarLayout, null, 0, 1,
                    new int[2]);
        }
    }
}

package com.bravimex.bravimex.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferencesImpl;

import java.util.Locale;

/**
 * View helpers: the company's branding colour, tints, the soft keyboard and links in post text.
 */
public final class PBViewUtils {

    private static final String[] SMALL_FORMAT_SUFFIXES = {"K", "M", "B"};

    private PBViewUtils() {
    }

    /**
     * The company's branding tint, as the preferences hold it.
     */
    @ColorInt
    public static int getBrandingColor(Context context) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, e.g.
        // "#12345".
        return Color.parseColor(new PBPreferencesImpl(context).getBrandingTintColor());
    }

    /**
     * Branding colour while the view has the given state (e.g. android.R.attr.state_enabled),
     * light grey otherwise.
     */
    public static ColorStateList getBrandingTint(Context context, @AttrRes int state) {
        return getBrandingTint(context, state, Color.LTGRAY);
    }

    /**
     * Branding colour while the view has the given state, otherColor otherwise.
     */
    public static ColorStateList getBrandingTint(Context context, @AttrRes int state, @ColorInt int otherColor) {
        // The empty state set matches every view, so it must come last; the first matching entry
        // wins.
        int[][] states = new int[][]{
                new int[]{state},
                new int[]{}
        };
        int[] colors = new int[]{getBrandingColor(context), otherColor};
        return new ColorStateList(states, colors);
    }

    /**
     * Tints the drawable in the branding colour. The context for the branding colour comes from
     * the view the drawable is attached to; a drawable on no view is left as it is.
     */
    public static void tintDrawable(Drawable drawable) {
        Context context = contextOf(drawable);
        if (context != null) {
            tintDrawable(drawable, getBrandingColor(context));
        }
    }

    /**
     * Tints the drawable in place (its state is mutated first, so other users of the same resource
     * keep their colour). Color.TRANSPARENT hides it.
     */
    public static void tintDrawable(Drawable drawable, @ColorInt int color) {
        if (drawable == null) {
            return;
        }
        // SRC_IN keeps the drawable's shape and alpha and replaces only its colour.
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Fills a shape drawable with the branding colour; any other drawable is tinted.
     */
    public static void tintSolid(Drawable drawable) {
        Context context = contextOf(drawable);
        // A GradientDrawable on no view falls through to tintDrawable, which then leaves it
        // unchanged.
        if (drawable instanceof GradientDrawable && context != null) {
            ((GradientDrawable) drawable.mutate()).setColor(getBrandingColor(context));
        } else {
            tintDrawable(drawable);
        }
    }

    /**
     * Focuses the view and opens the soft keyboard for it.
     */
    public static void showIme(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT makes this a request the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the soft keyboard of the view's window.
     */
    public static void hideIme(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The first web URL in the content, or "" when there is none.
     */
    public static String extractUrl(String content) {
        return PBHelper.extractUrl(content);
    }

    /**
     * The content with every web URL taken out and the ends trimmed; "" for null.
     */
    public static String removeUrl(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return Patterns.WEB_URL.matcher(content).replaceAll("").trim();
    }

    /**
     * Short form of a score: 950 stays "950", 12.5 stays "12.5", 1500 gives "1.5K", 2000000
     * gives "2M", 3250000000 gives "3.3B". One decimal at most, rounded half up.
     */
    public static String numberToSmallFormat(double number) {
        int suffix = -1;
        double value = number;
        // Stops at B, so 5e12 gives "5000B". Math.abs keeps the sign: -1500 gives "-1.5K".
        while (Math.abs(value) >= 1000 && suffix < SMALL_FORMAT_SUFFIXES.length - 1) {
            value /= 1000;
            suffix++;
        }
        // %.1f rounds half up, so 1250 becomes 1.25 and then "1.3K".
        String formatted = String.format(Locale.US, "%.1f", value);
        if (formatted.endsWith(".0")) {
            // Only a trailing ".0" is dropped: "2.0" becomes "2".
            formatted = formatted.substring(0, formatted.length() - 2);
        }
        return suffix < 0 ? formatted : formatted + SMALL_FORMAT_SUFFIXES[suffix];
    }

    private static Context contextOf(Drawable drawable) {
        Drawable.Callback callback = drawable == null ? null : drawable.getCallback();
        // A drawable's callback is the view it is set on; a drawable on no view has none.
        return callback instanceof View ? ((View) callback).getContext() : null;
    }
}

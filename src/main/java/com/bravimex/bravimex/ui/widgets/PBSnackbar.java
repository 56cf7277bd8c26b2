/*
 * Static helpers that create Material snackbars and restyle them before they are returned or
 * shown. The styling gives white message text in the regular Lato font, a bold Lato action label
 * and yellow action text. Each show method is make followed by show, for either a plain string or
 * a string resource.
 */
package com.bravimex.bravimex.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.utils.FontUtil;

public class PBSnackbar {
    /**
     * A duration in milliseconds held as a long, while the methods here take an int duration.
     */
    public static long LENGTH_LONG = 3500L;

    public static void show(View view, String text, int duration) {
        Snackbar snackbar = PBSnackbar.make(view, text, duration);
        snackbar.show();
    }

    public static void show(View view, @StringRes int resId, int duration) {
        Snackbar snackbar = PBSnackbar.make(view, resId, duration);
        snackbar.show();
    }

    public static Snackbar make(View view, String text, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        theme(snackbar);
        return snackbar;
    }

    public static Snackbar make(View view, @StringRes int resId, int duration) {
        Snackbar snackbar = Snackbar.make(view, resId, duration);
        theme(snackbar);
        return snackbar;
    }

    private static void theme(Snackbar snackbar) {
        Context context = snackbar.getContext();
        View snackbarLayout = snackbar.getView();
        // The message and action views are found by Material's own ids inside the snackbar layout.
        TextView snackbarTextView = snackbarLayout.findViewById(R.id.snackbar_text);
        snackbarTextView.setTextColor(Color.WHITE);
        snackbarTextView.setTypeface(FontUtil.get(context, context.getString(R.string.font_lato_regular)));
        TextView snackbarActionView = snackbarLayout.findViewById(R.id.snackbar_action);
        snackbarActionView.setTypeface(FontUtil.get(context, context.getString(R.string.font_lato_bold)));
        snackbar.setActionTextColor(Color.YELLOW);
    }
}

package com.bravimex.bravimex.utils;

import android.annotation.TargetApi;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.bravimex.bravimex.R;

/**
 * Window helpers.
 */
public final class PBWindowsUtils {

    private PBWindowsUtils() {
    }

    /**
     * Makes the status bar transparent, so content dragged under it shows through, or gives it
     * back the theme's colorPrimaryDark. Callers check for Lollipop first.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void changeStatusBar(Window window, boolean transparent) {
        // setStatusBarColor only takes effect while this flag is set, so it is added before either
        // colour is applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparent) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            TypedArray a = window.getContext().obtainStyledAttributes(new int[]{R.attr.colorPrimaryDark});
            // Black is used when the theme defines no colorPrimaryDark.
            window.setStatusBarColor(a.getColor(0, Color.BLACK));
            // TypedArrays are pooled; this one is returned after its only read.
            a.recycle();
        }
    }
}

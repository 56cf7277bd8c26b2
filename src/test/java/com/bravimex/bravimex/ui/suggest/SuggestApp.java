package com.bravimex.bravimex.ui.suggest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the suggestion and manager-post tests do as a user: tap a text, pick an image, go back. */
public final class SuggestApp {

    private SuggestApp() {
    }

    /** Taps the visible text on the activity's screen or in the dialog it shows. */
    public static void tap(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (found == null && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                found = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
            }
        }
        if (found == null) {
            throw new AssertionError("No text " + text);
        }
        while (!found.performClick()) {
            found = (View) found.getParent();
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An image of the given width saved on the device, as the gallery hands it back. */
    public static Uri deviceImage(String name, int width) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Hands the result the finished child set back to the activity that started it for one. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}

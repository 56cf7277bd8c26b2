package com.bravimex.bravimex.ui.suggest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the suggestion and manager-post tests do as a user: tap a text, pick an image, go back. */
public final class SuggestApp {

    private SuggestApp() {
    }

    /** The view showing the text on the activity's screen or in a dialog it shows, or null. */
    public static View showing(Activity activity, String text) {
        // The screen is searched first. A dialog is searched only if nothing matched there, and
        // the first dialog with a match wins.
        View found = find(activity.getWindow().getDecorView(), text);
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // A dialog fragment that is not showing a dialog has none, so it is skipped.
            if (found == null && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                found = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
            }
        }
        return found;
    }

    /** Taps the visible text on the activity's screen or in the dialog it shows. */
    public static void tap(Activity activity, String text) {
        View found = showing(activity, text);
        if (found == null) {
            throw new AssertionError("No text " + text);
        }
        // Text inside a clickable row is tapped through the nearest ancestor that handles the
        // click.
        while (!found.performClick()) {
            found = (View) found.getParent();
        }
    }

    private static View find(View view, String text) {
        // Hidden and gone views are skipped along with all their children, so hidden text never
        // matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match. Text that only contains the search string does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first and returns the first match in child order.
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
            // The width is the caller's, the height is always 300. PNG is lossless, so the quality
            // of 100 has no effect.
            Bitmap.createBitmap(width, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Hands the result the finished child set back to the activity that started it for one. */
    public static void returnResult(Activity parent, Activity child) {
        // The child's own intent is passed as the request, so the parent matches it to the request
        // it started.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps the field, types the text into the editor the app opens, saves and comes back. */
    public static void edit(Activity create, int field, String text) {
        create.findViewById(field).performClick();
        Activity editor = AppRunner.next();
        ((EditText) editor.findViewById(R.id.content_input)).setText(text);
        editor.findViewById(R.id.save_button).performClick();
        returnResult(create, editor);
    }

    /** Taps the field, ticks the names in the chooser the app opens, saves and comes back. */
    public static void choose(Activity create, int field, int save, String... names) {
        create.findViewById(field).performClick();
        Activity chooser = AppRunner.next();
        // Only the first name is waited for. All names must be on screen by then for the taps to
        // find them.
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(chooser).contains(names[0]));
        for (String name : names) {
            SuggestApp.tap(chooser, name);
        }
        chooser.findViewById(save).performClick();
        returnResult(create, chooser);
    }
}

package com.bravimex.bravimex.ui.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.stubserver.StubApiServer;


/** Signs a seed user in and opens the main screen the way the app does, for the reading tests. */
public final class ReadingApp {

    private ReadingApp() {
    }

    public static PBMainActivity openMain(StubApiServer server, String username) {
        return (PBMainActivity) AppRunner.startSignedIn(server, username);
    }

    /**
     * The visible view with the given id inside the innermost visible item showing the text (the
     * card, not the feed section holding it), or null.
     */
    public static View inItemShowing(Activity activity, String text, int id) {
        return find(activity.getWindow().getDecorView(), text, id);
    }

    /**
     * Depth first, children before the view itself, so the innermost item showing the text wins
     * over the section holding it. A hidden view or a plain leaf ends the search with null, so
     * nothing under a hidden group is ever returned.
     */
    private static View find(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return null;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, id);
            if (found != null) {
                return found;
            }
        }
        View target = view.findViewById(id);
        // The id must belong to a descendant, not the item itself. The item must be a direct child
        // of a RecyclerView, so only list items count, never the whole screen.
        if (target != null && target != view && holds(view, text)
                && view.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
            return target;
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        // contentEquals compares characters only, so styled text matches the plain string too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

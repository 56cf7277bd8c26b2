package com.bravimex.bravimex.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The system clipboard. Text the app copies for its own shares (clipInternal) is labelled so that
 * the URL listener does not offer it back to the user as a suggestion.
 */
public class PBClipboard {

    /**
     * Listener for text with a link that another app (or the user) put on the clipboard.
     */
    public interface OnUrlClipListener {
        void onUrlClipped(String text);
    }

    private static final String LABEL_INTERNAL = "pb_internal_clip";
    private static final String LABEL_TEXT = "text";

    private static PBClipboard instance;

    private final ClipboardManager clipboardManager;

    private PBClipboard(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static synchronized PBClipboard getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton holds no activity.
            instance = new PBClipboard(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Copies text the user chose to copy.
     */
    public void clipToClipBoard(String text) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(LABEL_TEXT, text));
    }

    /**
     * Copies text the app puts on the clipboard itself, e.g. a share link; not reported to the URL
     * listener.
     */
    public void clipInternal(String text) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(LABEL_INTERNAL, text));
    }

    /**
     * Reports every new clip whose text contains a link, except the app's internal clips.
     */
    public void listenToUrlClips(OnUrlClipListener listener) {
        // Each call adds another listener; none is removed here.
        clipboardManager.addPrimaryClipChangedListener(() -> {
            // The callback carries no data, so the clip is read anew.
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0) {
                return;
            }
            ClipDescription description = clip.getDescription();
            // String.valueOf turns a null label into "null", which never equals the internal
            // label.
            if (description != null && LABEL_INTERNAL.contentEquals(String.valueOf(description.getLabel()))) {
                return;
            }
            // Only the first item is checked; further items are ignored.
            CharSequence text = clip.getItemAt(0).getText();
            if (text != null && PBHelper.containsUrl(text.toString())) {
                listener.onUrlClipped(text.toString());
            }
        });
    }
}

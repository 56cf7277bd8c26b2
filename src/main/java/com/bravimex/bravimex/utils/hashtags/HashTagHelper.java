package com.bravimex.bravimex.utils.hashtags;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours the #hashtags of a TextView's text and reports taps on them. A hashtag is "#" followed
 * by letters, digits or underscores; the listener gets it without the "#".
 */
public final class HashTagHelper {

    public interface OnHashTagClickListener {
        void onHashTagClicked(String tag);
    }

    public static final class Creator {

        private Creator() {
        }

        public static HashTagHelper create(@ColorInt int color, OnHashTagClickListener listener) {
            return new HashTagHelper(color, listener);
        }
    }

    /**
     * Java's \w is ASCII-only by default, so "#café" matches only "caf". "abc#tag" also matches,
     * because no word boundary is required.
     */
    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");

    private final int color;
    private final OnHashTagClickListener listener;

    private HashTagHelper(int color, OnHashTagClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    /**
     * Spans the hashtags in the view's current text; links already spanned in it are kept.
     */
    public void handle(TextView textView) {
        // The copy keeps the spans of the view's text, which is how existing links survive. The
        // view then gets the copy.
        Spannable text = new SpannableString(textView.getText());
        Matcher matcher = HASHTAG.matcher(text);
        while (matcher.find()) {
            // Captured per match, so each span reports its own tag.
            final String tag = matcher.group(1);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onHashTagClicked(tag);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text, TextView.BufferType.SPANNABLE);
        // Without this movement method, ClickableSpans receive no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

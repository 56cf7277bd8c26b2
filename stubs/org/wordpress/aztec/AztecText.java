// Stand-in for org.wordpress.aztec.AztecText of WordPress's Aztec editor (org.wordpress:aztec),
// which no registry here serves: the visual editor, an EditText whose content goes in and out as
// HTML through android.text.Html (by way of HtmlCompat).
package org.wordpress.aztec;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.text.HtmlCompat;

public class AztecText extends AppCompatEditText {

    private Html.ImageGetter imageGetter;

    public AztecText(Context context) {
        super(context);
    }

    public AztecText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AztecText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the images of the HTML given to fromHtml. */
    void setImageGetter(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }

    /** Replaces the content with the given HTML. */
    public void fromHtml(String source) {
        setText(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));
    }

    /**
     * The content as HTML. The real editor marks the cursor position in it when withCursorTag is
     * true; the app asks only for the plain HTML, which is what this one returns.
     */
    public String toHtml(boolean withCursorTag) {
        Editable text = getText();
        return text == null ? "" : HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    /**
     * Turns the format off in the selection when all of it has the format, else on. An empty
     * selection is left as it is.
     */
    public void toggleFormatting(ITextFormat format) {
        Editable text = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        // The real editor keeps a format toggled with no selection for the text typed next at the
        // cursor; this stub does nothing.
        if (text == null || start >= end) {
            return;
        }
        if (hasFormat(text, format, start, end)) {
            for (CharacterStyle span : text.getSpans(start, end, CharacterStyle.class)) {
                if (!isFormat(span, format)) {
                    continue;
                }
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                text.removeSpan(span);
                // The parts of the span outside the selection keep the format.
                if (spanStart < start) {
                    text.setSpan(newSpan(format), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (spanEnd > end) {
                    text.setSpan(newSpan(format), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } else {
            text.setSpan(newSpan(format), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /** Whether every character from start to end lies in a span of the format. */
    private static boolean hasFormat(Spanned text, ITextFormat format, int start, int end) {
        for (int i = start; i < end; i++) {
            boolean covered = false;
            for (CharacterStyle span : text.getSpans(i, i + 1, CharacterStyle.class)) {
                if (isFormat(span, format)) {
                    covered = true;
                    break;
                }
            }
            if (!covered) {
                return false;
            }
        }
        return true;
    }

    private static boolean isFormat(CharacterStyle span, ITextFormat format) {
        if (format == AztecTextFormat.FORMAT_BOLD || format == AztecTextFormat.FORMAT_ITALIC) {
            return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == style(format);
        }
        if (format == AztecTextFormat.FORMAT_UNDERLINE) {
            return span instanceof UnderlineSpan;
        }
        return span instanceof StrikethroughSpan;
    }

    private static CharacterStyle newSpan(ITextFormat format) {
        if (format == AztecTextFormat.FORMAT_BOLD || format == AztecTextFormat.FORMAT_ITALIC) {
            return new StyleSpan(style(format));
        }
        if (format == AztecTextFormat.FORMAT_UNDERLINE) {
            return new UnderlineSpan();
        }
        return new StrikethroughSpan();
    }

    private static int style(ITextFormat format) {
        return format == AztecTextFormat.FORMAT_BOLD ? Typeface.BOLD : Typeface.ITALIC;
    }
}

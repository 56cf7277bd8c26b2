package com.bravimex.bravimex.ui.custom;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.utils.PBHelper;

/**
 * Text field that always displays the typed team name followed by POST_FIX in the hint color. The
 * cursor is kept before the suffix.
 */
public class PBTeamDomainEditText extends TextInputEditText {

    public static final String POST_FIX = ".portal.example";
    private TeamDomainTextWatcher textWatcher;

    public PBTeamDomainEditText(Context context) {
        super(context);
        addListeners();
    }

    public PBTeamDomainEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addListeners();
    }

    public PBTeamDomainEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addListeners();
    }

    private void addListeners() {
        // Skipped in the layout editor, so previews show plain text without listeners.
        if (isInEditMode()) return;
        setOnFocusChangeListener((v, hasFocus) -> {
            String text = getText().toString();
            if (!TextUtils.isEmpty(text)) {
                setSelection(getSelection(text));
            }
        });
        textWatcher = new TeamDomainTextWatcher(this);
        addTextChangedListener(textWatcher);
    }

    /**
     * If the selection start is greater than the team domain text length, the selection should be corrected to keep focus on
     * the beginning of the domain suffix
     *
     * @param selStart selection start index
     * @param selEnd   selection end index
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 15 is the length of POST_FIX. Shorter text cannot contain the suffix.
        int minLength = 15; // Length of the domain suffix
        if (getText().length() >= minLength) {
            String text = getText().toString();
            int length = text
                    .replace(POST_FIX, "")
                    .length();
            // A cursor placed inside the suffix is moved back to the start of the suffix. Any
            // selection range is collapsed.
            if (selStart > length) {
                setSelection(getSelection(text));
            }
        }
    }

    public void setTeamDomainName(@NonNull String text) {
        // When only the suffix is left, the user has deleted the whole name, so the field is
        // cleared instead of re-adding the suffix.
        if (POST_FIX.equals(text)) {
            clearText();
        } else {
            // Reset the text to include the domain suffix every time onTextChange happens
            SpannableStringBuilder spannableBuilder = getPrettyTeamDomainName(text);
            int selection = getSelection(spannableBuilder.toString());
            // Make sure this runs on the Main Thread with post()
            post(() -> {
                removeTextChangedListener(textWatcher);
                setText(spannableBuilder);
                setSelection(selection);
                addTextChangedListener(textWatcher);
            });
        }
    }

    public void clearText() {
        removeTextChangedListener(textWatcher);
        setText("");
        addTextChangedListener(textWatcher);
    }

    /**
     * @param text The text to get
     * @return The selection index that is at the beginning of the domain suffix unless it does not contain it
     */
    private int getSelection(@NonNull String text) {
        int selection = text.indexOf(POST_FIX);
        // If the suffix is absent, the current cursor position is kept.
        return selection < 0 ? getSelectionStart() : selection;
    }

    /**
     * Adds the suffix if it is missing and colors everything from the end of the name. For
     * example, "acme" gives "acme.portal.example" with the hint color applied from index 4.
     */
    private SpannableStringBuilder getPrettyTeamDomainName(@NonNull String editable) {
        String domain = editable;
        if (!editable.contains(POST_FIX)) {
            editable += POST_FIX;
        } else {
            domain = editable.replace(POST_FIX, "");
        }
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(editable);
        int color = ContextCompat.getColor(getContext(), R.color.hint);
        // INCLUSIVE_INCLUSIVE lets the color span extend over text typed at its edges.
        spannableBuilder.setSpan(new ForegroundColorSpan(color), domain.length(), editable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableBuilder;
    }

    private class TeamDomainTextWatcher extends PBSimpleTextWatcher {

        private final PBTeamDomainEditText editText;

        TeamDomainTextWatcher(PBTeamDomainEditText editText) {
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = PBHelper.getTrimmedText(editText);
            editText.setTeamDomainName(text);
        }
    }
}

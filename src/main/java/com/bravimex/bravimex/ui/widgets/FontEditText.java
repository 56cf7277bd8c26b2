/*
 * Material text input field whose typeface can be set from index 5 of the FontTextView styleable
 * at inflation, or later through setFont. Unlike the button and text view variants, it reads no
 * text appearance font and no compound drawables. The one-argument constructor applies no font at
 * all.
 */
package com.bravimex.bravimex.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.utils.FontUtil;

@Deprecated
public class FontEditText extends TextInputEditText {
    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        if (typedArray.hasValue(5)) {
            String customFont = typedArray.getString(5);
            this.setFont(customFont);
        }

        typedArray.recycle();
    }

    public void setFont(String font) {
        // Adds anti-aliasing to the existing paint flags before swapping the typeface.
        this.setPaintFlags(this.getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
        Typeface typeface = FontUtil.get(this.getContext(), font);
        this.setTypeface(typeface);
    }
}

/*
 * Button that applies a custom typeface and compound drawables read from the FontTextView
 * styleable attributes when it is inflated. Each constructor calls applyCustomFont. That method
 * first takes a font from a referenced text appearance style, then lets a font set directly on the
 * view override it, and finally hands off to resolveDrawables. In the layout editor none of this
 * runs, so the view keeps its stock look.
 */
package com.bravimex.bravimex.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.utils.FontUtil;
import com.bravimex.bravimex.utils.VersionUtils;

@Deprecated
public class FontButton extends AppCompatButton {
    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true when the layout editor renders the view, so the preview shows the
        // plain button without custom fonts or drawables.
        if (!this.isInEditMode()) {
            this.applyCustomFont(context, attrs);
        }
    }

    public FontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!this.isInEditMode()) {
            this.applyCustomFont(context, attrs);
        }

    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        // Index 0 holds a text appearance style reference, and its font lives at index 3 of
        // FontTextAppearance. The direct font at index 5 is applied second, so when both are set
        // the direct one wins.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        if (typedArray.hasValue(0)) {
            int textAppearanceId = typedArray.getResourceId(0, android.R.style.TextAppearance);
            TypedArray textAppearance = this.getContext().obtainStyledAttributes(textAppearanceId, R.styleable.FontTextAppearance);
            if (textAppearance.hasValue(3)) {
                String customFont = textAppearance.getString(3);
                this.setFont(customFont);
            }

            // This array is recycled inside the branch because it is only obtained when index 0 is
            // present.
            textAppearance.recycle();
        }

        if (typedArray.hasValue(5)) {
            String customFont = typedArray.getString(5);
            this.setFont(customFont);
        }

        typedArray.recycle();
        // Runs after recycle because it obtains its own TypedArray from the same attrs.
        this.resolveDrawables(context, attrs);
    }

    public void setFont(String font) {
        // The OR keeps the existing paint flags and only adds anti-aliasing.
        this.setPaintFlags(this.getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
        Typeface typeface = FontUtil.get(this.getContext(), font);
        this.setTypeface(typeface);
    }

    private void resolveDrawables(Context context, AttributeSet attrs) {
        if (attrs != null) {
            Drawable left = null;
            Drawable right = null;
            Drawable bottom = null;
            Drawable top = null;
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
            // From Lollipop on, the TypedArray resolves drawables itself. Earlier versions go
            // through AppCompatResources so vector drawables can still be loaded. Indices 1 to 4
            // map to bottom, left, right and top.
            if (VersionUtils.isAtLeastL()) {
                left = a.getDrawable(2);
                right = a.getDrawable(3);
                bottom = a.getDrawable(1);
                top = a.getDrawable(4);
            } else {
                // -1 marks an absent attribute, which leaves that side null.
                int leftId = a.getResourceId(2, -1);
                int rightId = a.getResourceId(3, -1);
                int bottomId = a.getResourceId(1, -1);
                int topId = a.getResourceId(4, -1);

                if (leftId != -1) {
                    left = AppCompatResources.getDrawable(context, leftId);
                }

                if (rightId != -1) {
                    right = AppCompatResources.getDrawable(context, rightId);
                }

                if (bottomId != -1) {
                    bottom = AppCompatResources.getDrawable(context, bottomId);
                }

                if (topId != -1) {
                    top = AppCompatResources.getDrawable(context, topId);
                }
            }
            // A null side clears any drawable already on that side, including one set by the
            // standard drawable attributes in the superclass constructor.
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            a.recycle();
        }
    }
}

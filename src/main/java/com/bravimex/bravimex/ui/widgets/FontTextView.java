/*
 * Text view that picks its typeface and compound drawables from the FontTextView styleable,
 * following the same steps as FontButton. The text appearance font comes first, a direct font
 * attribute overrides it, and then drawables are set for each side. Every constructor runs init,
 * including the one-argument one, which passes null attributes. None of them skip this work in the
 * layout editor.
 */
package com.bravimex.bravimex.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.utils.FontUtil;
import com.bravimex.bravimex.utils.VersionUtils;

@Deprecated
public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        super(context);
        // With null attrs, init can only pick up theme-level values, and resolveDrawables returns
        // without touching the drawables.
        init(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);

        // Index 0 is read as a text appearance style, and its font sits at index 3 of
        // FontTextAppearance. The fallback android.R.style.TextAppearance is used only if the
        // value is present but is not a resource.
        if (typedArray.hasValue(0)) {
            int textAppearanceId = typedArray.getResourceId(0, android.R.style.TextAppearance);
            TypedArray textAppearance = getContext().obtainStyledAttributes(textAppearanceId, R.styleable.FontTextAppearance);
            if (textAppearance.hasValue(3)) {
                String customFont = textAppearance.getString(3);
                setFont(customFont);
            }

            textAppearance.recycle();
        }

        // Applied after the text appearance font, so a font set directly on the view takes
        // precedence.
        if (typedArray.hasValue(5)) {
            String customFont = typedArray.getString(5);
            setFont(customFont);
        }

        typedArray.recycle();
        // Called after recycle since it obtains a fresh TypedArray for the same attrs.
        resolveDrawables(context, attrs);
    }

    public void setFont(String font) {
        setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
        Typeface typeface = FontUtil.get(getContext(), font);
        setTypeface(typeface);
    }

    private void resolveDrawables(Context context, AttributeSet attrs) {
        if (attrs != null) {
            Drawable left = null;
            Drawable right = null;
            Drawable bottom = null;
            Drawable top = null;
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
            // Lollipop and later resolve drawables straight from the TypedArray. Older versions
            // load them by resource id through AppCompatResources, which handles vector drawables
            // there. Index 1 is bottom, 2 left, 3 right and 4 top.
            if (VersionUtils.isAtLeastL()) {
                left = a.getDrawable(2);
                right = a.getDrawable(3);
                bottom = a.getDrawable(1);
                top = a.getDrawable(4);
            } else {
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
            // Passing null clears that side, so any side without an attribute ends up empty even
            // if the base class set a drawable there.
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            a.recycle();
        }
    }
}

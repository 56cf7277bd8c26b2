package com.bravimex.bravimex.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.res.ResourcesCompat;

/**
 * Typefaces by font name, loaded once and cached. A name is looked up first as a font resource
 * (res/font, e.g. "lato_bold"), then as an asset path (e.g. "fonts/Lato-Bold.ttf").
 */
public final class FontUtil {

    private static final SimpleArrayMap<String, Typeface> cache = new SimpleArrayMap<>();

    private FontUtil() {
    }

    /**
     * Null when the name is null or names no font; a view given null keeps its default typeface.
     */
    public static Typeface get(Context context, String name) {
        if (name == null) {
            return null;
        }
        // The lookup and the load run under one lock, so each name is loaded at most once.
        synchronized (cache) {
            if (cache.containsKey(name)) {
                return cache.get(name);
            }

            Typeface typeface = null;
            // getIdentifier returns 0 when no res/font entry has this name.
            int fontId = context.getResources().getIdentifier(name, "font", context.getPackageName());
            if (fontId != 0) {
                typeface = ResourcesCompat.getFont(context, fontId);
            } else {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), name);
                } catch (RuntimeException e) {
                    // No such asset: leave the default typeface.
                }
            }
            // Null is cached too, so a name that matches no font is not searched again.
            cache.put(name, typeface);
            return typeface;
        }
    }
}

/*
 * Each getter reads one key and falls back to its default constant when nothing is stored under
 * it. Each setter writes one key with apply, so the write goes to disk in the background and later
 * reads in the process see it at once. setUserReaderSettings writes all three keys in one edit.
 */
package com.bravimex.bravimex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravimex.bravimex.sdk.models.UserReaderSettings;

/**
 * The reader's look (theme title, font type, font size), kept on the device in its own preference
 * file. Defaults: the light theme, the sans font and size 3.
 */
public final class PBReaderSharedPreferencesUtils {

    /**
     * Renaming this file leaves values saved under the old name unread, so every setting returns
     * to its default.
     */
    private static final String READER_PREFS = "pb_reader_preferences";
    private static final String KEY_THEME_TITLE = "reader_theme_title";
    private static final String KEY_FONT_TYPE = "reader_font_type";
    private static final String KEY_FONT_SIZE = "reader_font_size";

    private static final String DEFAULT_THEME_TITLE = "light";
    private static final String DEFAULT_FONT_TYPE = "sans";
    private static final int DEFAULT_FONT_SIZE = 3;

    private PBReaderSharedPreferencesUtils() {
    }

    public static String getReaderThemeTitle(Context context) {
        return getPrefs(context).getString(KEY_THEME_TITLE, DEFAULT_THEME_TITLE);
    }

    public static void setReaderThemeTitle(Context context, String themeTitle) {
        getPrefs(context).edit().putString(KEY_THEME_TITLE, themeTitle).apply();
    }

    public static String getReaderFontType(Context context) {
        return getPrefs(context).getString(KEY_FONT_TYPE, DEFAULT_FONT_TYPE);
    }

    public static void setReaderFontType(Context context, String fontType) {
        getPrefs(context).edit().putString(KEY_FONT_TYPE, fontType).apply();
    }

    public static int getReaderFontSize(Context context) {
        return getPrefs(context).getInt(KEY_FONT_SIZE, DEFAULT_FONT_SIZE);
    }

    public static void setReaderFontSize(Context context, int fontSize) {
        getPrefs(context).edit().putInt(KEY_FONT_SIZE, fontSize).apply();
    }

    /**
     * Stores the settings saved on the server, replacing the local ones.
     */
    public static void setUserReaderSettings(Context context, UserReaderSettings settings) {
        // One edit and one apply, so the three values change together. A null theme or font type
        // from the server removes its key, and the getter then returns the default.
        getPrefs(context).edit()
                .putString(KEY_THEME_TITLE, settings.getTheme())
                .putString(KEY_FONT_TYPE, settings.getFontType())
                .putInt(KEY_FONT_SIZE, settings.getFontSize())
                .apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        // Every call names the same file; the framework keeps one SharedPreferences instance per
        // name, so repeated lookups share it.
        return context.getSharedPreferences(READER_PREFS, Context.MODE_PRIVATE);
    }
}

/*
 * Defines exactly three fixed reader color themes, light, dark and sepia, each created through the
 * private constructor. Each theme stores a name key plus six color resource ids. The color getters
 * resolve an id against the Context the caller supplies. getTheme finds a theme by its key through
 * a static map that is filled once when the class loads.
 */
package com.bravimex.bravimex.sdk.models;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import com.bravimex.bravimex.R;

public final class PBReaderTheme {

    /**
     * Initial capacity for the lookup map, matching the three themes placed in it.
     */
    private static final int NUMBER_OF_READER_THEMES = 3;

    /**
     * Constructor arguments are positional: the key, then the background, toolbar, toolbar title
     * text, toolbar item, status bar and loading dot color ids. Swapping two of them silently
     * swaps colors.
     */
    public static final PBReaderTheme LIGHT_THEME = new PBReaderTheme("light",
            R.color.pb_reader_light_background,
            R.color.pb_reader_light_toolbar,
            R.color.pb_reader_light_toolbar_title_text,
            R.color.pb_reader_light_toolbar_item,
            R.color.pb_reader_light_status_bar,
            R.color.pb_reader_light_loading_dot);

    public static final PBReaderTheme DARK_THEME = new PBReaderTheme("dark",
            R.color.pb_reader_dark_background,
            R.color.pb_reader_dark_toolbar,
            R.color.pb_reader_dark_toolbar_title_text,
            R.color.pb_reader_dark_toolbar_item,
            R.color.pb_reader_dark_status_bar,
            R.color.pb_reader_dark_loading_dot);

    public static final PBReaderTheme SEPIA_THEME = new PBReaderTheme("sepia",
            R.color.pb_reader_sepia_background,
            R.color.pb_reader_sepia_toolbar,
            R.color.pb_reader_sepia_toolbar_title_text,
            R.color.pb_reader_sepia_toolbar_item,
            R.color.pb_reader_sepia_status_bar,
            R.color.pb_reader_sepia_loading_dot);

    /**
     * Static fields and the static block run in textual order. The three theme constants must stay
     * declared above this block, or the map would store nulls.
     */
    private static final SimpleArrayMap<String, PBReaderTheme> readerThemeMap =
            new SimpleArrayMap<>(NUMBER_OF_READER_THEMES);

    static {
        readerThemeMap.put("light", LIGHT_THEME);
        readerThemeMap.put("dark", DARK_THEME);
        readerThemeMap.put("sepia", SEPIA_THEME);
    }

    private String theme;
    private int backgroundColorId;

    private int toolbarColorId;
    private int toolbarTitleTextColorId;
    private int toolbarItemColorId;

    private int statusBarColorId;
    private int loadingDotColorId;

    /**
     * Private, so the three constants are the only instances there can be.
     */
    private PBReaderTheme(String theme, int backgroundColorId,
                          int toolbarColorId, int toolbarTitleTextColorId, int toolbarItemColorId,
                          int statusBarColorId, int loadingDotColorId) {
        this.theme = theme;
        this.backgroundColorId = backgroundColorId;
        this.toolbarColorId = toolbarColorId;
        this.toolbarTitleTextColorId = toolbarTitleTextColorId;
        this.toolbarItemColorId = toolbarItemColorId;
        this.statusBarColorId = statusBarColorId;
        this.loadingDotColorId = loadingDotColorId;
    }

    /**
     * Returns the key the theme was created with, for example "light". That same string is what
     * getTheme accepts.
     */
    public String getTitle() {
        return theme;
    }

    public int getBackgroundColor(Context context) {
        return context.getResources().getColor(backgroundColorId);
    }

    public int getToolbarColor(Context context) {
        return context.getResources().getColor(toolbarColorId);
    }

    /**
     * Returns the resolved color value, like the other getters, not the resource id.
     */
    public int getToolbarTitleTextColorId(Context context) {
        return context.getResources().getColor(toolbarTitleTextColorId);
    }

    public int getToolbarItemColor(Context context) {
        return context.getResources().getColor(toolbarItemColorId);
    }

    public int getStatusBarColor(Context context) {
        return context.getResources().getColor(statusBarColorId);
    }

    public int getLoadingDotColor(Context context) {
        return context.getResources().getColor(loadingDotColorId);
    }

    /**
     * Matching is exact and case sensitive: "Dark" finds nothing. Any key other than the three
     * stored ones returns null, so callers must handle that.
     */
    public static PBReaderTheme getTheme(String theme) {
        return readerThemeMap.get(theme);
    }
}

/*
 * Holds reader display preferences that Gson maps from the theme, font_type and font_size keys.
 * The constructor sets all three values, and there are getters but no setters.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserReaderSettings implements Serializable {

    @SerializedName("theme")
    private String theme;

    @SerializedName("font_type")
    private String fontType;

    /**
     * This is a primitive int, so it can never be null, and an absent value reads as 0.
     */
    @SerializedName("font_size")
    private int fontSize;

    public UserReaderSettings(String theme, String fontType, int fontSize) {
        this.theme = theme;
        this.fontType = fontType;
        this.fontSize = fontSize;
    }

    public String getTheme() {
        return theme;
    }

    public String getFontType() {
        return fontType;
    }

    public int getFontSize() {
        return fontSize;
    }

}

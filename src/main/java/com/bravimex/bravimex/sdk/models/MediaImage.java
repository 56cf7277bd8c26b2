package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A post's image in three sizes, as URLs; any of them is null when its key is missing.
 */
public class MediaImage implements Serializable {

    /**
     * Gson leaves a field null when its key is absent or misspelled, so a renamed key does not
     * fail the parse. Each size can be missing on its own.
     */
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("medium")
    private String medium;
    @SerializedName("original")
    private String original;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}

/*
 * Holds the nested properties of a post. The "media" key maps to image properties and the
 * "suggested_by" key maps to the post's suggester, and both are exposed through plain getters and
 * setters.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostProperties implements Serializable {

    /**
     * The JSON key is "media", but the value is parsed as an ImageProperties object, not a string.
     */
    @SerializedName("media")
    private ImageProperties imageProperties;
    @SerializedName("suggested_by")
    private PostSuggester suggester;

    public ImageProperties getImageProperties() {
        return imageProperties;
    }

    public void setImageProperties(ImageProperties imageProperties) {
        this.imageProperties = imageProperties;
    }

    public PostSuggester getSuggester() {
        return suggester;
    }

    public void setSuggester(PostSuggester suggester) {
        this.suggester = suggester;
    }
}

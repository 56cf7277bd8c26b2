/*
 * Immutable pair of image properties and a suggester, using the same JSON keys as PostProperties.
 * Here suggested_by maps to SuggestedBy rather than PostSuggester. Both fields are final and are
 * set only by the constructor.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Properties implements Serializable {

    @SerializedName("media")
    private final ImageProperties imageProperties;
    @SerializedName("suggested_by")
    private final SuggestedBy suggestedBy;

    public Properties(ImageProperties imageProperties, SuggestedBy suggestedBy) {
        this.imageProperties = imageProperties;
        this.suggestedBy = suggestedBy;
    }

    /**
     * Concatenation calls each nested object's own toString, and a null field prints as "null".
     */
    @Override
    public String toString() {
        return "Properties{" +
                "imageProperties=" + imageProperties +
                ", suggestedBy=" + suggestedBy +
                '}';
    }

    public ImageProperties getImageProperties() {
        return imageProperties;
    }

    public SuggestedBy getSuggestedBy() {
        return suggestedBy;
    }
}

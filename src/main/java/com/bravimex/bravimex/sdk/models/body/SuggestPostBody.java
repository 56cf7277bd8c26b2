/*
 * Suggested-post request body that holds text content and a media string.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

public class SuggestPostBody {

    @SerializedName("content")
    public String content;

    /**
     * The field is named media but is written as media_url, and toString prints the field name,
     * not the JSON key.
     */
    @SerializedName("media_url")
    public String media;

    public SuggestPostBody(String content, String media) {
        this.content = content;
        this.media = media;
    }

    /**
     * This builds debug text, not the JSON that is sent. A null value prints as null inside the
     * quotes, for example content='null'.
     */
    @Override
    public String toString() {
        return "SuggestPostBody{" +
                "content='" + content + '\'' +
                ", media='" + media + '\'' +
                '}';
    }
}

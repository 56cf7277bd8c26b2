/*
 * A share-intent response built on BaseResponse, adding content, media and an intent id.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import com.bravimex.bravimex.sdk.models.response.BaseResponse;

public class PostShareIntent extends BaseResponse {

    @SerializedName("content")
    private String content;
    @SerializedName("media")
    private String media;
    @SerializedName("postshare_intent_id")
    private int id;

    /**
     * Sets only the inherited error code. content and media stay null and id stays 0.
     */
    public PostShareIntent(int error) {
        this.error = error;
    }

    public String getContent() {
        return content;
    }

    public String getMedia() {
        return media;
    }

    public int getId() {
        return id;
    }

    public int getError() {
        return error;
    }
}

/*
 * Request body that shares content with a flag saying whether it is a photo, and channel_id is
 * fixed at 3. Because is_photo is a primitive boolean, it is always present in the JSON.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

public class SharePostBody {

    @SerializedName("channel_id")
    private int channelId;

    @SerializedName("content")
    private String content;

    @SerializedName("is_photo")
    private boolean isPhoto;

    public SharePostBody(String content, boolean isPhoto) {
        this.channelId = 3;
        this.content = content;
        this.isPhoto = isPhoto;
    }
}

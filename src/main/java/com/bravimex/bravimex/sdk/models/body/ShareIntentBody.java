/*
 * Share-intent request body. All three constructors fix channel_id at 3 and differ only in whether
 * network_id and content are filled.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

public class ShareIntentBody {

    @SerializedName("channel_id")
    private int channelId;

    /**
     * This is a boxed Integer so that it can hold null. Gson leaves out null fields by default, so
     * the one-argument form sends no network_id.
     */
    @SerializedName("network_id")
    private Integer networkId;

    @SerializedName("post_id")
    private int postId;

    @SerializedName("content")
    private String content;

    /**
     * Here and in the two-argument form, content stays null, so Gson also leaves it out of the
     * JSON.
     */
    public ShareIntentBody(int postId) {
        this.channelId = 3;
        this.networkId = null;
        this.postId = postId;
    }

    public ShareIntentBody(int postId, int networkId) {
        this.channelId = 3;
        this.postId = postId;
        this.networkId = networkId;
    }

    public ShareIntentBody(int postId, int networkId, String content) {
        this.channelId = 3;
        this.postId = postId;
        this.networkId = networkId;
        this.content = content;
    }
}

/*
 * Request body for a post link. The only constructor always sets channel_id to 3, so callers
 * supply just the post id.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

public class PostLinkBody {

    @SerializedName("post_id")
    private int postId;

    @SerializedName("channel_id")
    private int channelId;

    public PostLinkBody(int postId) {
        this.postId = postId;
        this.channelId = 3;
    }
}

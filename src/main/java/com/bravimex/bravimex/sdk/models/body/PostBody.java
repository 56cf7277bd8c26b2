/*
 * Request body that pairs a post_id with content text. The fields are public and final, so their
 * values are fixed at construction.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

public class PostBody {

    @SerializedName("post_id")
    public final int postId;

    public final String content;

    public PostBody(int postId, String content) {
        this.postId = postId;
        this.content = content;
    }
}

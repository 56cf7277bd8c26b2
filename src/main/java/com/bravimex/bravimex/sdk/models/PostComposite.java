package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * A single post as the post detail endpoint returns it.
 */
public class PostComposite {

    @SerializedName("post")
    private PBPost post;

    public PBPost getPost() {
        return post;
    }
}

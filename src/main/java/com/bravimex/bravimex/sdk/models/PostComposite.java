package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post with its comments, the likes it got and the shares made of it, as the post detail
 * endpoint returns them; a list is null when its key is missing.
 */
public class PostComposite {

    /**
     * None of these fields have setters, so only Gson fills this object. The post is null when the
     * key is missing.
     */
    @SerializedName("post")
    private PBPost post;
    @SerializedName("comments")
    private List<Comment> comments;
    @SerializedName("reactions")
    private List<Reaction> reactions;
    /**
     * Shares use the Reaction shape too. Each share's networks lists where the post went.
     */
    @SerializedName("shares")
    private List<Reaction> shares;

    public PBPost getPost() {
        return post;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    public List<Reaction> getShares() {
        return shares;
    }
}

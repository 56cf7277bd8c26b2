package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * The like the server records when a post is liked, with the user who made it.
 */
public class Reaction {

    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}

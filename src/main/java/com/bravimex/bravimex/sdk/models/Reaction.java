package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's like or share of a post. For a share, networks lists the ids of the networks the user
 * shared it to.
 */
public class Reaction {

    @SerializedName("user")
    private User user;
    /**
     * Null when the key is missing, so check it before iterating.
     */
    @SerializedName("networks")
    private List<Integer> networks;

    public User getUser() {
        return user;
    }

    public List<Integer> getNetworks() {
        return networks;
    }
}

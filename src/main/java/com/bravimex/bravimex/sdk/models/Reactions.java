package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A post's likes: how many, whether the signed-in user liked it, and who did; users is null when
 * the key is missing.
 */
public class Reactions implements Serializable {

    /**
     * This is the server's count and is not tied to users.size(). The setters change only this
     * copy.
     */
    @SerializedName("number")
    private int number;
    @SerializedName("reacted")
    private boolean reacted;
    @SerializedName("users")
    private List<User> users;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isReacted() {
        return reacted;
    }

    public void setReacted(boolean reacted) {
        this.reacted = reacted;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}

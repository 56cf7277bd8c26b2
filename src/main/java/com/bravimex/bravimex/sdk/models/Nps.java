package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * The survey (NPS) identity of a user; PBUserDao stores its userId in the user table's
 * user_userId column.
 */
public class Nps {

    /**
     * Renaming this field renames the embedded user_userId column in PBUser, which needs a Room
     * migration.
     */
    @SerializedName("user_id")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Gson fills avatar from the "avatar" key; there is no setter, so Java code only reads it.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A user's profile picture URLs.
 */
public class PictureImage implements Serializable {

    @SerializedName("avatar")
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}

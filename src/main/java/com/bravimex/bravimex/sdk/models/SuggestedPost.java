/*
 * A suggested post with public fields for its id, content, suggesting user, media images and
 * creation time.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SuggestedPost {

    @SerializedName("id")
    public int id;
    @SerializedName("content")
    public String content;
    @SerializedName("user")
    public SuggestedBy user;
    @SerializedName("media_images")
    public MediaImage mediaImage;
    @SerializedName("created")
    public String created;
    public List<Integer> groups = new ArrayList<>();
}

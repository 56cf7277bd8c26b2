/*
 * One date with the posts timed on it. The date string is kept as received and the list can be
 * null when the key is absent.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Timeline implements Serializable {

    @SerializedName("date")
    private String date;
    @SerializedName("posts")
    private List<PostTimeline> posts;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<PostTimeline> getPosts() {
        return posts;
    }

    public void setPosts(List<PostTimeline> posts) {
        this.posts = posts;
    }
}

/*
 * Gson fills the fields from the timeline JSON. Only id and date have setters; the rest stay as
 * the server sent them. Missing keys leave the ints at 0 and the objects null.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A share of a post in the user's timeline: the network it went to, when, and how it did.
 */
public class PostTimeline implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("post_id")
    private int postId;
    @SerializedName("network_id")
    private int networkId;
    /**
     * Kept as the server's string; nothing here parses it.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("media")
    private String media;
    /**
     * A boxed Double, so a missing or null score_value stays null instead of 0.0. Unboxing it into
     * a double without a check throws NullPointerException.
     */
    @SerializedName("score_value")
    private Double scoreValue;
    /**
     * Null when the share has no "analytics" key.
     */
    @SerializedName("analytics")
    private PostAnalytics analytics;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPostId() {
        return postId;
    }

    public int getNetworkId() {
        return networkId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMedia() {
        return media;
    }

    public Double getScoreValue() {
        return scoreValue;
    }

    public PostAnalytics getAnalytics() {
        return analytics;
    }
}

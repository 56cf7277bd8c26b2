/*
 * A read-only row that Gson fills from the keys shown. Because it is Serializable it can be passed
 * whole, which at runtime also needs a non-null PictureImage to be serializable.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A leaderboard row: a user's rank and weighted score (points, which may be fractional).
 */
public class LeaderboardEntry implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("rank")
    private int rank;
    /**
     * score is a double because weighted points can have fractions, such as 12.5. rank is a
     * separate whole number sent by the server.
     */
    @SerializedName("score")
    private double score;
    @SerializedName("profile_image")
    private PictureImage profileImage;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public double getScore() {
        return score;
    }

    public PictureImage getProfileImage() {
        return profileImage;
    }
}

package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A leaderboard row: a user's rank and score.
 */
public class LeaderboardEntry implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("rank")
    private int rank;
    @SerializedName("score")
    private int score;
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

    public int getScore() {
        return score;
    }

    public PictureImage getProfileImage() {
        return profileImage;
    }
}

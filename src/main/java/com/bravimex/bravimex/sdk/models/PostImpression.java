package com.bravimex.bravimex.sdk.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A post seen in a list, kept in the "impressions" table until it is sent; the time it was seen
 * is its key.
 */
@Entity(tableName = "impressions")
public class PostImpression {

    /**
     * The key is the millisecond count written in decimal.
     */
    @PrimaryKey
    @NonNull
    private String timestamp;
    private int postId;

    /**
     * This starts at 0 in every process, so keys are unique only within one run.
     */
    private static long lastTimestamp;

    /**
     * Stamps the impression with the current time in milliseconds, moved past the last stamp
     * given out so that each impression keeps its own key.
     */
    public PostImpression(int postId) {
        this.postId = postId;
        this.timestamp = String.valueOf(nextTimestamp());
    }

    private static synchronized long nextTimestamp() {
        long now = System.currentTimeMillis();
        // Worked example: two calls in the same millisecond at 1000 give 1000, then 1001. The same
        // holds when the clock steps backwards.
        lastTimestamp = Math.max(now, lastTimestamp + 1);
        return lastTimestamp;
    }

    @NonNull
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(@NonNull String timestamp) {
        this.timestamp = timestamp;
    }

    public int getPostId() {
        return postId;
    }
}

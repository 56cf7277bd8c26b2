/*
 * Carries a user's reading progress as three ints that Gson writes and reads under the keys
 * "duration", "channel" and "progress". Nothing here checks their ranges, and the values can't
 * change after construction.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * The class represents the user's reading progress
 */

@SuppressWarnings("unused")
public class ArticleUserProgress {
    @SerializedName("duration")
    private int readTimeDuration;

    @SerializedName("channel")
    private int channelCode;

    @SerializedName("progress")
    private int progressPercentage;

    public ArticleUserProgress(int readTimeDuration, int channelCode, int progressPercentage) {
        this.readTimeDuration = readTimeDuration;
        this.channelCode = channelCode;
        this.progressPercentage = progressPercentage;
    }

    public int getReadTimeDuration() {
        return readTimeDuration;
    }

    public int getChannelCode() {
        return channelCode;
    }

    public int getProgressPercentage() {
        return progressPercentage;
    }
}

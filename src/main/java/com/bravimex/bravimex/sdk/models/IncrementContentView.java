package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * The class implements POJO for increment post views request
 */

@SuppressWarnings("unused")
public class IncrementContentView {
    @SerializedName("channel")
    private int channelId;

    public IncrementContentView(int channelId) {
        this.channelId = channelId;
    }
}

/*
 * Adds the queued post's url, date, id, network and attempts, read from JSON, to BaseResponse's
 * success flag and error code.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;

public class QueuePostResponse extends BaseResponse {

    /**
     * Returns the error field inherited from BaseResponse.
     */
    public int getError() {
        return error;
    }

    /**
     * Public, unlike the other fields here, so callers can also set it directly.
     */
    @SerializedName("url")
    public String url;

    @SerializedName("date")
    private String date;

    @SerializedName("id")
    private int id;

    @SerializedName("network")
    private int network;

    @SerializedName("attempts")
    private int attempts;

    public String getUrl() {
        return url;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getNetwork() {
        return network;
    }

    public int getAttempts() {
        return attempts;
    }

}

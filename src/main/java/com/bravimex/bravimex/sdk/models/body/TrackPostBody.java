/*
 * Tracking request body for one article. Its key is channel, not channel_id, and it is fixed at 2,
 * unlike the share bodies that use 3.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

public class TrackPostBody {

    @SerializedName("channel")
    private int channelId;

    @SerializedName("article_id")
    private int articleId;

    public TrackPostBody(int articleId) {
        this.articleId = articleId;
        this.channelId = 2;
    }
}

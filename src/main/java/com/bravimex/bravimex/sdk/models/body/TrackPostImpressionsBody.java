/*
 * Impressions request body that sends post ids under list_of_post_ids, with channel fixed at 2.
 * The list is stored by reference, so later changes to it appear in the JSON if the body is
 * serialized afterward.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackPostImpressionsBody {

    @SerializedName("channel")
    private int channel;

    @SerializedName("list_of_post_ids")
    private List<Integer> postIds;

    public TrackPostImpressionsBody(List<Integer> postIds) {
        this.postIds = postIds;
        this.channel = 2;
    }
}

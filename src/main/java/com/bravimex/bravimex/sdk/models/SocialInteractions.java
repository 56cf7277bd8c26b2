/*
 * Six social totals, each read from its own total_ key. Plain getters and setters store and return
 * the values unchanged. Because the fields are primitive ints, any key missing from the JSON
 * leaves that total at 0, so a missing value cannot be told apart from a real zero.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialInteractions implements Serializable {

    @SerializedName("total_clickthroughs")
    private int totalClickThroughs;
    @SerializedName("total_comments")
    private int totalComments;
    @SerializedName("total_impressions")
    private int totalImpressions;
    /**
     * One JSON total combines likes and favourites.
     */
    @SerializedName("total_likes_favourites")
    private int totalLikesFavourites;
    /**
     * Likewise, retweets and reshares come back as one combined number.
     */
    @SerializedName("total_retweets_reshares")
    private int totalRetweetsReshares;
    /**
     * Stored separately from the per-kind totals above, and this class does not compute it from
     * them.
     */
    @SerializedName("total_shares")
    private int totalShares;

    public int getTotalClickThroughs() {
        return totalClickThroughs;
    }

    public void setTotalClickThroughs(int totalClickThroughs) {
        this.totalClickThroughs = totalClickThroughs;
    }

    public int getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(int totalComments) {
        this.totalComments = totalComments;
    }

    public int getTotalImpressions() {
        return totalImpressions;
    }

    public void setTotalImpressions(int totalImpressions) {
        this.totalImpressions = totalImpressions;
    }

    public int getTotalLikesFavourites() {
        return totalLikesFavourites;
    }

    public void setTotalLikesFavourites(int totalLikesFavourites) {
        this.totalLikesFavourites = totalLikesFavourites;
    }

    public int getTotalRetweetsReshares() {
        return totalRetweetsReshares;
    }

    public void setTotalRetweetsReshares(int totalRetweetsReshares) {
        this.totalRetweetsReshares = totalRetweetsReshares;
    }

    public int getTotalShares() {
        return totalShares;
    }

    public void setTotalShares(int totalShares) {
        this.totalShares = totalShares;
    }
}

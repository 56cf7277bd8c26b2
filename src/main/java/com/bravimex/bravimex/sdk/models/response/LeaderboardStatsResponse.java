/*
 * Reads social interaction statistics from the JSON key social_interactions_data and exposes them
 * through a single getter.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;
import com.bravimex.bravimex.sdk.models.SocialInteractions;

public class LeaderboardStatsResponse {

    @SerializedName("social_interactions_data")
    private SocialInteractions socialInteractions;

    public SocialInteractions getSocialInteractions() {
        return socialInteractions;
    }

}

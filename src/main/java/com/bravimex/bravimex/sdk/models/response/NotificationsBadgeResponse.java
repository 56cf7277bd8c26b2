/*
 * Reads the JSON count num_results into unreadCount, which the getter returns.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;

public class NotificationsBadgeResponse {

    @SerializedName("num_results")
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}

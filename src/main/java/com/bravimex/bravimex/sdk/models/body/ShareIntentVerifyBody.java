/*
 * Request body that sends only a network_id, held in a final field set at construction.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

public class ShareIntentVerifyBody {

    @SerializedName("network_id")
    private final int networkId;

    public ShareIntentVerifyBody(int networkId) {
        this.networkId = networkId;
    }
}

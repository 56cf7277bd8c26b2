/*
 * Request body that pairs a post id and a network id with text content, plus a random
 * session_index created for each instance.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class ComplianceBody {

    @SerializedName("post_id")
    private int postId;

    @SerializedName("network_id")
    private int networkId;

    /**
     * This field has no annotation, so Gson uses the field name content as the key.
     */
    private String content;

    @SerializedName("session_index")
    private String sessionIndex;

    public ComplianceBody(int postId, int networkId, String content) {
        this.postId = postId;
        this.networkId = networkId;
        this.content = content;
        // Each construction draws a new random UUID, so every body gets its own index.
        this.sessionIndex = UUID.randomUUID().toString();
    }
}

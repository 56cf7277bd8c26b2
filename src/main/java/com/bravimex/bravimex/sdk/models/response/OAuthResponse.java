package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * The page to open for an outside sign-in, sign-up or sign-out.
 */
public class OAuthResponse {

    /**
     * Null when the answer has no url key.
     */
    @SerializedName("url")
    public String url;
}

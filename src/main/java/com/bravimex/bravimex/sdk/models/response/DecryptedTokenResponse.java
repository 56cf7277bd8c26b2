package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * The session token decrypted from a magic-link or SSO redirect's encrypted token.
 */
public class DecryptedTokenResponse {

    /**
     * Null when the answer has no token key.
     */
    @SerializedName("token")
    public String token;
}

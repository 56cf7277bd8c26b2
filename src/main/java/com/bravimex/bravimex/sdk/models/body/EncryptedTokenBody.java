/*
 * Request body that wraps one token string under the encrypted_token key. The value is sent
 * exactly as passed.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

public class EncryptedTokenBody {

    @SerializedName("encrypted_token")
    public final String encryptedToken;

    public EncryptedTokenBody(String encryptedToken) {
        this.encryptedToken = encryptedToken;
    }
}

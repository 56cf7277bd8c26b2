package com.bravimex.bravimex.sdk.models.response;

import com.bravimex.bravimex.sdk.models.AuthAttempts;
import com.bravimex.bravimex.sdk.models.PBUser;
import com.google.gson.annotations.SerializedName;

/**
 * The sign-in answer: the session token and the user on success; on a failed credentials sign-in
 * the error body carries the attempts left instead. error is not part of the JSON: sign-up sets it
 * to report its outcome (200 on success).
 */
public class AuthResponse {

    @SerializedName("token")
    private String token;
    @SerializedName("user")
    private PBUser user;
    /**
     * This is an Integer, so an absent count is null rather than 0.
     */
    @SerializedName("attempts")
    private Integer attempts;

    /**
     * transient keeps Gson from reading or writing it, so it stays 0 after parsing until sign-up
     * sets it.
     */
    private transient int error;

    public String getToken() {
        return token;
    }

    public PBUser getUser() {
        return user;
    }

    /**
     * The attempts left as a failed AuthAttempts, or null when the body has no count.
     */
    public AuthAttempts getAttempts() {
        // The null check must come first, since building AuthAttempts unboxes the count. Each call
        // returns a new object.
        return attempts == null ? null : new AuthAttempts(false, attempts);
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}

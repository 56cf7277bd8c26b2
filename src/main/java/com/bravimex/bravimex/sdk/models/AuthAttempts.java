package com.bravimex.bravimex.sdk.models;

/**
 * The outcome of a sign-in with credentials: success, or after a failure how many attempts the
 * account has left. A failure with no count from the server leaves one attempt, so the user may
 * retry.
 */
public class AuthAttempts {

    private final boolean success;
    private final int attempts;

    public AuthAttempts() {
        this(false, 1);
    }

    public AuthAttempts(boolean success) {
        // A success carries 0 attempts; the count only matters after a failure.
        this(success, 0);
    }

    public AuthAttempts(boolean success, int attempts) {
        this.success = success;
        this.attempts = attempts;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getAttempts() {
        return attempts;
    }
}

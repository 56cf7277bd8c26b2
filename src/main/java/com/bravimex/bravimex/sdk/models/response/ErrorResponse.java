/*
 * Immutable carrier of an integer error code, extended by responses that add their own fields.
 */
package com.bravimex.bravimex.sdk.models.response;

public class ErrorResponse {

    public final int error;

    public ErrorResponse(int error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "ErrorResponse{" +
                "error=" + error +
                '}';
    }

}

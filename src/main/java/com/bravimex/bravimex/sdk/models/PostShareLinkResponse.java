/*
 * The result of a share-link request: a success flag, an error code and a url.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

public class PostShareLinkResponse {

    public final boolean success;
    public int error;
    @SerializedName("url")
    public String url;

    /**
     * Only success is set here. error stays 0 and url stays null unless they are set later.
     */
    public PostShareLinkResponse(boolean success) {
        this.success = success;
    }
}

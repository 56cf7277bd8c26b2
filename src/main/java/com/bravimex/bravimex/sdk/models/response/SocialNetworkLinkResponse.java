/*
 * Mutable pair of an error code and a URL; the empty constructor leaves error at zero and url
 * null.
 */
package com.bravimex.bravimex.sdk.models.response;

public class SocialNetworkLinkResponse {

    public int error;
    public String url;

    public SocialNetworkLinkResponse(int error, String url) {
        this.error = error;
        this.url = url;
    }

    public SocialNetworkLinkResponse() {

    }
}

/*
 * Bundles an error code with one SocialNetwork entry each for Facebook, LinkedIn and Twitter. The
 * error is final, while the three network fields stay public and can be reassigned after
 * construction. The constructor does not check its arguments, so any network may be null.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.bravimex.bravimex.sdk.models.SocialNetwork;

public class SocialNetworkResponse {

    public final int error;

    public SocialNetwork facebook;

    public SocialNetwork linkedin;

    public SocialNetwork twitter;

    public SocialNetworkResponse(int error, SocialNetwork facebook, SocialNetwork linkedin, SocialNetwork twitter) {
        this.error = error;
        this.facebook = facebook;
        this.linkedin = linkedin;
        this.twitter = twitter;
    }

    @Override
    public String toString() {
        return "SocialNetworkResponse{" +
                "error=" + error +
                ", facebook=" + facebook +
                ", linkedin=" + linkedin +
                ", twitter=" + twitter +
                '}';
    }

}

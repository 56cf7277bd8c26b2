/*
 * Groups one PostQueue per social network, read from the facebook, linkedin and twitter keys. A
 * key absent from the JSON leaves that queue null, so callers should check before using it.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostQueueNetworks implements Serializable{

    @SerializedName("facebook")
    private PostQueue facebookQueue;
    @SerializedName("linkedin")
    private PostQueue linkedinQueue;
    @SerializedName("twitter")
    private PostQueue twitterQueue;

    public PostQueue getFacebookQueue() {
        return facebookQueue;
    }

    public void setFacebookQueue(PostQueue facebookQueue) {
        this.facebookQueue = facebookQueue;
    }

    public PostQueue getLinkedinQueue() {
        return linkedinQueue;
    }

    public void setLinkedinQueue(PostQueue linkedinQueue) {
        this.linkedinQueue = linkedinQueue;
    }

    public PostQueue getTwitterQueue() {
        return twitterQueue;
    }

    public void setTwitterQueue(PostQueue twitterQueue) {
        this.twitterQueue = twitterQueue;
    }
}

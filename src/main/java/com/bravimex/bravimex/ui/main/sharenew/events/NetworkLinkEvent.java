/*
 * Read-only event that links a network id to a post id; both values are fixed in the constructor.
 */
package com.bravimex.bravimex.ui.main.sharenew.events;

public class NetworkLinkEvent {

    private int networkId;
    private int postId;

    public NetworkLinkEvent(int networkId, int postId) {
        this.networkId = networkId;
        this.postId = postId;
    }

    public int getNetworkId() {
        return networkId;
    }

    public int getPostId() {
        return postId;
    }

}

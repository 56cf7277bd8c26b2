/*
 * Pairs a piece of share text with the network code it is meant for; both fields are public and
 * mutable.
 */
package com.bravimex.bravimex.ui.main.share;

import com.bravimex.bravimex.sdk.constants.ShareNetwork;

public class ContentSubject {

    public String content;
    @ShareNetwork
    public int network;

    public ContentSubject(String content, @ShareNetwork int network) {
        this.content = content;
        this.network = network;
    }
}

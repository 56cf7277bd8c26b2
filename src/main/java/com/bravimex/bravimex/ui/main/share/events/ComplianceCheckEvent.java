/*
 * Mutable event that pairs a share network id with text content.
 */
package com.bravimex.bravimex.ui.main.share.events;

import com.bravimex.bravimex.sdk.constants.ShareNetwork;

public class ComplianceCheckEvent {

    /**
     * Restricted by the ShareNetwork annotation to that set's network ids.
     */
    @ShareNetwork
    public int network;

    public String content;

    public ComplianceCheckEvent(int network, String content) {
        this.network = network;
        this.content = content;
    }
}

/*
 * Immutable event that pairs a share network id with the id of the share intent being used.
 */
package com.bravimex.bravimex.ui.main.share.events;

import com.bravimex.bravimex.sdk.constants.ShareNetwork;

public class ExternalShareEvent {

    @ShareNetwork public final int networkId;

    public final int shareIntentId;

    public ExternalShareEvent(@ShareNetwork final int networkId, final int shareIntentId) {
        this.networkId = networkId;
        this.shareIntentId = shareIntentId;
    }

}

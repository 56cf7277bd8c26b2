/*
 * Receives the results of the post options sheet: a changed post id, a subscription request or a
 * copy-link request.
 */
package com.bravimex.bravimex.ui.main.postoptions;

import com.bravimex.bravimex.sdk.models.PBPost;

public interface PostOptionsCallback {
    void onPostOptionChanged(int postId);

    void onPostSubscriptionChanged(PBPost post);

    void onCopyPostLink(PBPost post);
}

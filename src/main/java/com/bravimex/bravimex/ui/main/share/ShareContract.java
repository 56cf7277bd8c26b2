package com.bravimex.bravimex.ui.main.share;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.Compliance;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PostSnippet;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import java.util.List;

/**
 * Sharing one post to the networks the company enabled, now or through the queue.
 */
public interface ShareContract {

    /**
     * Network ids passed through this view are ShareNetwork constants.
     */
    interface View extends BaseView {
        /**
         * One page per network id in networks, in that order.
         */
        void initUi(PostSnippet postSnippet, List<Integer> networks);

        /**
         * Marks the networks the post was already shared to.
         */
        void showIndicators(boolean fb, boolean twitter, boolean linkedIn);

        /**
         * Marks the networks the post is already queued for.
         */
        void showQueueIndicators(boolean fb, boolean twitter, boolean linkedIn);

        void shareNative(String shareText, int shareIntentId);

        /**
         * Two overloads: a link with a quote, or an image bitmap with a caption.
         */
        void shareToFacebook(String quote, String sharedUrl, int shareIntentId);

        void shareToFacebook(String caption, Bitmap bitmap, int shareIntentId);

        void shareToInstagram(Uri uri, int shareIntentId);

        void showManualQueue(PBPost post, @ShareNetwork int network, String content);

        /**
         * Shows the compliance result for that network's page, or hides it when there is none.
         */
        void showOrHideViolation(Compliance compliance, @ShareNetwork int network);

        void enableShare(boolean enable);

        void launchWebView(String url);

        void finish();
    }

    interface Presenter extends BasePresenter {
        /**
         * Two entry points: one by id when only the id is known, one with the post already loaded.
         */
        void startPresenting(int postId);

        void startPresenting(PBPost post);

        void sharePost(@ShareNetwork int networkId, String content);

        /**
         * Queues the post for the smart queue's next free time.
         */
        void queuePost(@ShareNetwork int networkId, String content);

        /**
         * Lets the user pick the time the post goes out.
         */
        void manualQueuePost(@ShareNetwork int networkId, String content);

        /**
         * Whether the user may edit the text before sharing.
         */
        boolean checkContent();
    }
}

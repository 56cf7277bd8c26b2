/*
 * Defines the two sides of the post options sheet: the presenter takes the post and the user's
 * clicks, and it answers through the view by setting label resources, hiding rows, or passing the
 * post on and closing.
 */
package com.bravimex.bravimex.ui.main.postoptions;

import com.bravimex.bravimex.sdk.models.PBPost;

public interface PBPostOptionsContract {

    interface View {
        /**
         * All three arguments are Android resource ids: a drawable, then two strings.
         */
        void setSavePostLabel(int savePostImage, int savePostText,
                              int savePostDescription);

        void setSubscribePostLabel(int subscribePostText);

        void hideNotificationsSubscription();

        void hideGetShareLinkOption();

        void notifyPostChange(int postId);

        void notifyPostSubscriptionChange(PBPost post);

        void notifyCopyLink(PBPost post);

        void dismiss();

    }

    interface Presenter {

        void startPresenting(PBPost post);

        void onSavePostClicked();

        void onSubscribeClicked();

        void onCopyLinkClicked();
    }
}

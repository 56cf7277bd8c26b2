/*
 * Contract between the deep-link screen and its presenter. The presenter receives the link's Uri
 * and tells the view to run the default flow or open a post.
 */
package com.bravimex.bravimex.ui.deeplink;

import android.net.Uri;

import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

public interface DeepLinkContract {

    interface View extends BaseView {
        void showDefaultFlow();

        void launchSinglePost(int postId);

        /**
         * path is the whole link string the post id was taken from.
         */
        void launchReaderArticle(int postId, String path);

        void finish();
    }

    interface Presenter extends BasePresenter {
        void startPresenting(Uri uri);
    }

}

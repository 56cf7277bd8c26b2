package com.bravimex.bravimex.ui.settings.accounts;

import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

/**
 * The social networks the user shares to: which account is linked to each, and linking or
 * unlinking one.
 */
public interface LinkedAccountsContract {
    interface View extends BaseView {
        /**
         * username is null for a network with no account linked.
         */
        void showNetwork(@ShareNetwork int network, String username);

        void launchBrowser(String url);
    }

    interface Presenter extends BasePresenter {
        /**
         * On success this leads to launchBrowser with the network's page.
         */
        void linkClicked(@ShareNetwork int network);

        /**
         * On success the network is shown again with a null username.
         */
        void unlinkClicked(@ShareNetwork int network);
    }
}

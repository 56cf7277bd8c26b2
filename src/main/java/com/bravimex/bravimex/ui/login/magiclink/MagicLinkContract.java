/*
 * Defines the two sides of the link-handling screen: a View that the presenter drives to navigate,
 * show a message or close, and a Presenter that takes the incoming link Uri.
 */
package com.bravimex.bravimex.ui.login.magiclink;

import android.net.Uri;

import com.bravimex.bravimex.sdk.models.Invite;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

public interface MagicLinkContract {
    interface View extends BaseView {

        void showLogin();

        void showSignUp(Invite invite);

        void showContentScreen();

        void showToast(int message);

        void finish();
    }

    interface Presenter extends BasePresenter {

        void startPresenting(Uri magicLinkUri);
    }
}

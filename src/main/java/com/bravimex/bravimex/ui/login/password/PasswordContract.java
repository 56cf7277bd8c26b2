/*
 * Defines the two sides of the password sign-in screen. The View is driven by the presenter: Next
 * button and email state, branding, the magic-link dialog and moving on to content. The Presenter
 * receives the view's input and taps.
 */
package com.bravimex.bravimex.ui.login.password;

import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

public interface PasswordContract {

    interface View extends BaseView {
        void enableNextButton(boolean isEnabled);
        void enableEmailInput(boolean isEnabled);
        void setEmailText(String email);
        void applyBranding(String hexColor);

        void showMagicLinkSentConfirmation(String emailAddress);

        void showContentScreen() ;
    }

    interface Presenter extends BasePresenter {
        void validateInput(String email, String password);
        void nextClicked(String email, String password);

        void sendMagicLink(String email);
        void resetPassword(String email);
    }
}

/*
 * Pairs the view and presenter interfaces of the notification settings screen. The presenter
 * receives one change call per switch plus a save call, and it drives the view through show,
 * enable and finish.
 */
package com.bravimex.bravimex.ui.settings.notifications;

import com.bravimex.bravimex.sdk.models.NotificationsSettings;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

/**
 * The user's notification settings: push and email notices for comments, likes and approved
 * suggestions.
 */
public interface NotificationSettingsContract {
    interface View extends BaseView {
        void showNotificationsSettings(NotificationsSettings settings);

        void enableSaveButton();

        /**
         * Lets the presenter close the screen, for example when the settings cannot be loaded.
         */
        void finish();
    }

    interface Presenter extends BasePresenter {
        /**
         * Each change method receives the switch's new checked state.
         */
        void onPushPostCommentedChanged(boolean enabled);

        void onPushPostLikedChanged(boolean enabled);

        void onPushPostApprovedChanged(boolean enabled);

        void onEmailPostCommentedChanged(boolean enabled);

        void onEmailPostLikedChanged(boolean enabled);

        void onEmailPostApprovedChanged(boolean enabled);

        void onSaveClicked();
    }
}

/*
 * Pairs the edit profile view, which shows the name and avatar, with the presenter that handles
 * save, picture-picked and remove-picture actions.
 */
package com.bravimex.bravimex.ui.settings.profile;

import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import java.io.File;

/**
 * Editing the user's name and profile picture.
 */
public interface EditProfileContract {
    interface View extends BaseView {
        void showName(String firstName, String lastName);

        /**
         * The presenter calls this at load time and again after each successful picture change.
         */
        void showAvatar(String avatarUrl);
    }

    interface Presenter extends BasePresenter {
        void onSaveClicked(String firstName, String lastName);

        /**
         * Receives a local file already resolved from the picker's Uri.
         */
        void onPictureSelected(File picture);

        void onRemovePictureClicked();
    }
}

/*
 * Defines the suggest screen's view and presenter. The view exposes button state, image-fetch
 * progress, suggested image URLs and a login redirect. The presenter takes a source label when
 * started, validates text, and submits text with an optional image string.
 */
package com.bravimex.bravimex.ui.suggest;

import androidx.annotation.Nullable;

import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import java.util.List;

public interface SuggestContract {
    interface View extends BaseView {
        void initialiseView();
        void enableSuggestButton(boolean enable);
        void showFetchingImageProgress(boolean show);
        void loadSuggestedImages(List<String> imageUrls);
        void showLoginScreen();
    }

    interface Presenter extends BasePresenter {
        void startPresenting(String from);
        void validateSuggestText(String suggestText);
        void suggestContent(String suggestText, @Nullable String image);
    }
}

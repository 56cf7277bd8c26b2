package com.bravimex.bravimex.ui.suggest.manager.create;

import android.net.Uri;

import com.bravimex.bravimex.sdk.models.ManagerPost;
import com.bravimex.bravimex.sdk.models.ResultPost;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import java.util.Calendar;
import java.util.List;

/**
 * The manager's editor for a new post, a suggestion turned into a post, or an existing post.
 */
public interface CreatePostContract {

    /**
     * CreatePostModule supplies the activity itself as this view.
     */
    interface View extends BaseView {
        void initUi();

        void showFetchingImageProgress(boolean show);

        /**
         * Images found for the post's link; selectedMedia, when not empty, is the one to preselect.
         */
        void loadSuggestedImages(List<String> images, String selectedMedia);

        void showArticleLoadingProgress(boolean show);

        /**
         * May be null or empty, and the activity then shows no article text. The same string is
         * handed back to the article editor.
         */
        void setArticleContent(String articleContent);

        void setTitle(String title);

        void setContent(String content);

        void showGeoLink(boolean show);

        /**
         * Which of the comments, reactions and Slack switches the company's settings allow.
         */
        void showUserActions(boolean comments, boolean reactions, boolean slack);

        /**
         * The post the switches write to.
         */
        void applyToggles(ManagerPost post);

        /**
         * Checks the sharing switches. Once applyToggles has run, each switch that changes also
         * sets the post's flag.
         */
        void canShareToNetworks(boolean twitter, boolean facebook, boolean linkedIn);

        /**
         * Same rule as canShareToNetworks: only switches whose state changes write to the post.
         */
        void userActions(boolean editable, boolean comments, boolean reactions, boolean pushToSlack);

        void setStartDate(String date);

        void setExpirationDate(String date);

        /**
         * Category names, comma separated.
         */
        void setCategories(String categories);

        /**
         * Group names, comma separated.
         */
        void setGroups(String groups);

        /**
         * remaining may go below zero when more posts are featured than allowed.
         */
        void setFeaturedPostsStats(int remaining, int allowed);

        void showCategoriesChooser(List<Integer> selectedCategories);

        void showGroupsChooser(List<Integer> selectedGroups);

        /**
         * type is handed back to dateSaved with the picked date.
         */
        void showDatePicker(Calendar date, int type);

        void saveSuccess();
    }

    /**
     * The activity calls one startPresenting overload from hookUpPresenter, with the manager post
     * taking precedence when both extras are present.
     */
    interface Presenter extends BasePresenter {
        void startPresenting(ResultPost resultPost);

        void startPresenting(ManagerPost post);

        void titleUpdated(String title);

        void contentUpdated(String content);

        /**
         * text is the HTML from the article editor. setArticleContent renders it with
         * Html.fromHtml.
         */
        void articleContentUpdated(String text);

        void categoriesClicked();

        void groupsClicked();

        /**
         * result: the JSON list of categories the chooser returns.
         */
        void categoriesUpdated(String result);

        /**
         * result: the JSON list of user groups the chooser returns.
         */
        void groupsUpdated(String result);

        void postPublishClicked();

        void postExpirationClicked();

        /**
         * month counts from 0, as in Calendar.
         */
        void dateSaved(int year, int month, int day, int type);

        /**
         * selectedImageUri: the picked image, a web address or a local file; null keeps the post's
         * image.
         */
        void saveClicked(Uri selectedImageUri);
    }
}

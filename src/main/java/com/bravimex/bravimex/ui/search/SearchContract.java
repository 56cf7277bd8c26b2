package com.bravimex.bravimex.ui.search;

import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.SearchQuery;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract between the search screen and its presenter.
 */
public interface SearchContract {

    /**
     * setPosts replaces the list with the first page; addPosts appends later pages;
     * failedSearching ends loading with no new posts.
     */
    interface View extends BaseView {
        void initialiseList();
        void showSearchProgress(boolean show);
        void setPosts(List<PBPost> posts, int page, boolean hasMore);
        void addPosts(List<PBPost> posts, int page, boolean hasMore);
        void logSearchEvent(String query);
        void showLoginScreen();
        void failedSearching();
        void onPostOptionChanged(int postId);
    }

    interface Presenter extends BasePresenter {
        /**
         * The presenter subscribes to this stream of queries; each subscription lasts until
         * clearSubscriptions.
         */
        void subscribeForSearch(Observable<SearchQuery> query);

        /**
         * Subscribes to the post's comment notifications, or unsubscribes when it is subscribed;
         * then the post and its row show the new state.
         */
        void togglePostSubscription(PBPost post);
    }
}

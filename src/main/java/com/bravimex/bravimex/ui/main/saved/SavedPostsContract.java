package com.bravimex.bravimex.ui.main.saved;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

/**
 * The user's saved (bookmarked) posts.
 */
public interface SavedPostsContract {

    /**
     * The activity implements this, and the module hands that activity to the presenter.
     */
    interface View extends BaseView {
        /**
         * A fresh paged list of the saved posts; it replaces any list shown before.
         */
        void showBookmarks(LiveData<PagedList<PBPost>> bookmarks);
    }

    /**
     * Each call's work is held until clearSubscriptions.
     */
    interface Presenter extends BasePresenter {
        /**
         * Takes the post off the saved list and then shows the list again without it.
         */
        void removeBookmark(PBPost post);

        /**
         * Likes the post, or takes the like back when it is already liked.
         */
        void likePost(PBPost post);
    }
}

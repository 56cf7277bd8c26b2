package com.bravimex.bravimex.ui.suggest.manager;

import androidx.annotation.StringRes;

import com.bravimex.bravimex.sdk.models.ManagerPost;
import com.bravimex.bravimex.sdk.models.ResultPost;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The manager's posts, one tab per feed: suggested, active, featured, archived and pending.
 */
public interface ManagerSuggestContract {

    /**
     * ManagerSuggestModule supplies the activity itself as this view.
     */
    interface View extends BaseView {
        void initContent();

        /**
         * Both arguments are string resource ids, not text.
         */
        void setEmptyMessages(@StringRes int title, @StringRes int message);

        void enableSwipeToDelete(boolean enable);

        void showProgress(boolean show);

        /**
         * Page 1: replaces the list.
         */
        void setPosts(List<ResultPost> posts, int pageNum, boolean hasMore);

        /**
         * Any later page: appended to the list.
         */
        void addPosts(List<ResultPost> posts, int pageNum, boolean hasMore);

        void checkEmptyState();

        /**
         * Opens the editor on a suggestion, or on an empty post.
         */
        void createPost(ResultPost post);

        /**
         * Opens the editor on a post the manager made before.
         */
        void createPost(ManagerPost post);
    }

    /**
     * fetchContent takes the tab and the last page shown, so page 0 asks for the first page.
     */
    interface Presenter extends BasePresenter {
        /**
         * position is the tab; page is the last page shown, 0 for the first.
         */
        void fetchContent(int position, int page);

        void archivePost(ResultPost post);

        void subScribeToPostClicks(Flowable<ResultPost> flowable);

        void addClicked(int position);
    }
}

/*
 * Drives the manager's post list screen. Each tab position picks a source: suggested posts or a
 * typed manager list. The presenter fetches one page at a time, wraps the results as ResultPost
 * items and hands them to the view. The chosen position is kept in category, which later decides
 * how swiped posts are deleted and how clicked posts are opened. Every subscription goes into one
 * CompositeDisposable, so clearSubscriptions can drop all pending work together.
 */
package com.bravimex.bravimex.ui.suggest.manager;

import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.sdk.models.ManagerPost;
import com.bravimex.bravimex.sdk.models.ResultPost;
import com.bravimex.bravimex.sdk.models.SuggestedPost;
import com.bravimex.bravimex.sdk.rx.FlowableSchedulerProvider;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestContract.View;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.constants.TrackEvent;
import com.bravimex.bravimex.utils.constants.TrackScreen;
import com.bravimex.bravimex.utils.rx.RxProgressComposer;
import com.segment.analytics.Properties;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ManagerSuggestPresenter implements ManagerSuggestContract.Presenter {

    private final View view;
    private final PBPostsRepository postsRepository;
    private final BraviMexCache pbCache;

    /**
     * Holds every subscription the presenter starts, including the per-click lookups. clear()
     * disposes them but leaves the container usable for later fetches.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Last position passed to fetchContent: 0 for suggested and 1 to 4 for the typed tabs.
     * archivePost and subScribeToPostClicks read it, so their behaviour depends on fetchContent
     * having run first.
     */
    private int category = 0;

    @Inject
    public ManagerSuggestPresenter(View view, PBPostsRepository postsRepository, BraviMexCache pbCache) {
        this.view = view;
        this.postsRepository = postsRepository;
        this.pbCache = pbCache;
    }

    @Override
    public void startPresenting() {
        view.initContent();
    }

    @Override
    public void clearSubscriptions() {
        // Disposes pending fetches, deletes and the click stream. Post clicks are not handled
        // again until subScribeToPostClicks is called anew.
        compositeDisposable.clear();
    }

    @Override
    public void resubscribeIfNeeded() {
        // reload the groups when the cache has none
        if (pbCache.getGroups().isEmpty()) {
            // Runs on the default schedulers and is tracked so clearSubscriptions cancels it;
            // errors are only logged.
            Disposable feeds = postsRepository.getGroups()
                    .compose(SchedulerProvider.DEFAULT.applySchedulers())
                    .subscribe(groups -> {

                    }, Timber::e);
            compositeDisposable.add(feeds);
        }
    }

    /**
     * Maps a typed tab position to the type string sent to the repository and, as a side effect,
     * sets that tab's empty-state texts. Position 3 also turns swipe-to-delete off, which sticks
     * only because fetchContent enables it before calling here.
     */
    private String getType(int category) {
        switch (category) {
            case 1:
                view.setEmptyMessages(R.string.pb_empty_active_title, R.string.pb_empty_active_msg);
                return "active";

            case 2:
                view.setEmptyMessages(R.string.pb_empty_featured_title, R.string.pb_empty_featured_msg);
                return "featured";

            case 3:
                view.setEmptyMessages(R.string.pb_empty_archived_title, R.string.pb_empty_archived_msg);
                view.enableSwipeToDelete(false);
                return "archived";

            case 4:
                view.setEmptyMessages(R.string.pb_empty_pending_title, R.string.pb_empty_pending_msg);
                return "pending";

        }

        return "";
    }

    private void fetchPosts(String type, int page) {
        // page is zero-based here and one-based for the repository, so page 0 requests page 1.
        // Progress shows on subscribe and hides on terminate, whether the request succeeds or
        // fails.
        Disposable posts = postsRepository.getManagerPosts(page + 1, type)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable -> view.showProgress(true))
                .doOnTerminate(() -> view.showProgress(false))
                .subscribe(managerPostsResponse -> {
                    List<ResultPost> posts1 = new ArrayList<>();
                    for (ManagerPost post : managerPostsResponse.getPosts()) {
                        // Each post is tagged with the tab's type, which archivePost later reads
                        // to pick its tracking event.
                        posts1.add(new ResultPost.Builder().post(post).type(type).build());
                    }

                    // Example: pageNum 2 of totalPages 3 gives true; page 3 of 3 gives false, so
                    // the view stops paging.
                    boolean hasMorePages = managerPostsResponse.getPageNum() < managerPostsResponse.getTotalPages();
                    int pageNum = managerPostsResponse.getPageNum();

                    // The first page replaces the list and rechecks the empty state, so a reload
                    // never appends to stale rows; later pages are appended.
                    if (managerPostsResponse.getPageNum() == 1) {
                        view.setPosts(posts1, pageNum, hasMorePages);
                        view.checkEmptyState();
                    } else {
                        view.addPosts(posts1, pageNum, hasMorePages);
                    }
                }, Timber::e);
        compositeDisposable.add(posts);
    }

    @Override
    public void fetchContent(int position, int page) {
        // Stored before the negative check, so a negative position is remembered even though
        // nothing is fetched.
        this.category = position;
        // Re-enabled on every tab change because getType turns it off for the archived tab.
        view.enableSwipeToDelete(true);
        // logEvent ignores out-of-range positions on its own, so it is safe to call before the
        // check.
        logEvent(position);
        if (position < 0) {
            return;
        }
        switch (position) {
            case 0:
                view.setEmptyMessages(R.string.pb_empty_suggested_title, R.string.pb_empty_suggested_msg);
                // Suggested posts use their own endpoint and response shape, so this branch
                // repeats fetchPosts' paging logic using fields instead of getters.
                Disposable suggested = postsRepository.getSuggestedPosts(page + 1)
                        .compose(SchedulerProvider.DEFAULT.applySchedulers())
                        .doOnSubscribe(disposable -> view.showProgress(true))
                        .doOnTerminate(() -> view.showProgress(false))
                        .subscribe(suggestedPostsResponse -> {
                            List<ResultPost> posts = new ArrayList<>();
                            for (SuggestedPost post : suggestedPostsResponse.posts) {
                                // The "suggested" tag makes archivePost log a suggestion-deleted
                                // event for these posts.
                                posts.add(new ResultPost.Builder().suggest(post).type("suggested").build());
                            }

                            int pageNum = suggestedPostsResponse.pageNum;
                            boolean hasMorePages = pageNum < suggestedPostsResponse.totalPages;

                            if (suggestedPostsResponse.pageNum == 1) {
                                view.setPosts(posts, pageNum, hasMorePages);
                                view.checkEmptyState();

                            } else {
                                view.addPosts(posts, pageNum, hasMorePages);
                            }

                        }, Timber::e);
                compositeDisposable.add(suggested);
                break;

            default:
                String type = getType(position);
                fetchPosts(type, page);
                break;
        }
    }

    private void logEvent(int position) {
        // Indexes match fetchContent positions, from 0 Suggested to 4 Pending; any position
        // outside 0 to 4 logs nothing.
        String[] allFilters = new String[] {"Suggested", "Active", "Featured", "Archived", "Pending"};
        if (position < 0 || position >= allFilters.length) {
            return;
        }

        Properties properties = new Properties();
        properties.putValue("filter", allFilters[position]);
        PBHelper.logEvent(PBApplication.getContext(), TrackScreen.ADMIN_POSTS, properties);
    }

    @Override
    public void archivePost(ResultPost post) {
        // Only two delete types are sent: category 0 sends "suggested", and every other tab, such
        // as featured at 2, sends "active".
        Disposable delete = postsRepository.deletePost(post.getId(), category == 0 ? "suggested" : "active")
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable -> {
                    // Runs when the delete subscribes, before any response arrives, so the empty
                    // state and swipe setting update at once. Swipe stays off only on the archived
                    // tab (3).
                    view.checkEmptyState();
                    view.enableSwipeToDelete(category != 3);
                })
                .subscribe(objectSuccess -> {
                    // The event follows the post's own type tag, not the current tab.
                    TrackEvent event = ("suggested".equals(post.getType()))
                            ? TrackEvent.ADMIN_POST_SUGGESTION_DELETED
                            : TrackEvent.ADMIN_POST_ARCHIVED;
                    PBHelper.logEvent(PBApplication.getContext(), event, null);
                }, Timber::e);
        compositeDisposable.add(delete);
    }

    @Override
    public void subScribeToPostClicks(Flowable<ResultPost> flowable) {
        Disposable postClick = flowable
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(post -> {
                    // Suggested items open directly; items from the other tabs are first reloaded
                    // by id through the repository.
                    if (category == 0) {
                        view.createPost(post);

                    } else {
                        // Each click starts its own lookup with a progress indicator. On failure
                        // it logs the error and shows an unavailable-post snackbar instead of
                        // opening the post.
                        Disposable createPost = postsRepository.findManagerById(post.getId())
                                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                                .subscribe(view::createPost, e -> {
                                    Timber.e(e);
                                    view.showSnackBar(R.string.pb_error_post_unavailable, SnackbarType.ERROR);
                                });
                        compositeDisposable.add(createPost);
                    }
                }, Timber::e);
        compositeDisposable.add(postClick);
    }

    @Override
    public void addClicked(int position) {
        PBHelper.logEvent(PBApplication.getContext(), TrackScreen.ADMIN_NEW_POST, null);
        // An empty ResultPost starts a new post; position is not used.
        view.createPost(new ResultPost());
    }

}

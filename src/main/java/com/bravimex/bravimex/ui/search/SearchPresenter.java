/*
 * Drives post search for the view: it turns a stream of SearchQuery values into repository
 * requests and reports results, failures and progress back to the view. startPresenting chooses
 * between login and list setup from the stored token. Search and post subscription toggles each
 * add a Disposable to one CompositeDisposable, which clearSubscriptions empties and which the view
 * fills again by calling subscribeForSearch.
 */
package com.bravimex.bravimex.ui.search;

import android.text.TextUtils;

import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.SearchQuery;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The presenter for searching posts.
 */
public class SearchPresenter implements SearchContract.Presenter {

    // Data
    private final SearchContract.View view;
    private final PBPostsRepository postsRepository;
    private final PBPreferences pbPreferences;
    /**
     * Holds every active request; clear leaves it usable, so subscriptions can be added again
     * after clearSubscriptions.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    SearchPresenter(SearchContract.View view, PBPostsRepository postsRepository, PBPreferences pbPreferences) {
        this.view = view;
        this.postsRepository = postsRepository;
        this.pbPreferences = pbPreferences;
    }

    /**
     * Initialising presenter.
     */
    @Override
    public void startPresenting() {
        // An empty or missing token sends the user to login and skips list setup entirely.
        if (TextUtils.isEmpty(pbPreferences.getToken())) {
            view.showLoginScreen();
        } else {
            view.initialiseList();
        }
    }

    @Override
    public void clearSubscriptions() {
        if (compositeDisposable.size() > 0) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void resubscribeIfNeeded() {
        // nothing here
    }

    @Override
    public void subscribeForSearch(Observable<SearchQuery> observable) {
        // Waits for 300 ms with no new query, so typing c, ca, cat quickly sends one search for
        // cat; empty queries are dropped, and a query equal to the previous one by SearchQuery's
        // equality is skipped.
        Disposable subscription =
                observable.debounce(300, TimeUnit.MILLISECONDS)
                        .filter(query -> !query.query.isEmpty())
                        .distinctUntilChanged()
                        .compose(SchedulerProvider.DEFAULT.applySchedulers())
                        .doOnNext(query -> view.showSearchProgress(!query.query.isEmpty()))
                        .switchMap(query -> {
                            view.logSearchEvent(query.query);
                            // Queries the repository with the page and search text, passing an
                            // empty string as the middle argument.
                            return postsRepository.getFilteredPosts(query.page, "", query.query)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnError(error -> {
                                        Timber.e(error);
                                        // An inner error is reported and then replaced by an empty
                                        // stream, so the outer subscription stays alive for later
                                        // queries.
                                        view.failedSearching();
                                    })
                                    .onErrorResumeNext(Observable.empty());
                        })
                        .compose(SchedulerProvider.DEFAULT.applySchedulers())
                        .doOnNext(results -> view.showSearchProgress(false))
                        .subscribe(
                                results -> {
                                    if (results == null) {
                                        view.failedSearching();
                                    } else {
                                        int page = results.getPageNum();
                                        int totalPages = results.getTotalPages();
                                        // On page 2 of 5 hasMore is true; on page 5 of 5 it is
                                        // false.
                                        boolean hasMore = page != totalPages;
                                        // Page 1 replaces the list, and any later page is
                                        // appended.
                                        if (page == 1) {
                                            view.setPosts(results.getPosts(), page, hasMore);
                                        } else {
                                            view.addPosts(results.getPosts(), page, hasMore);
                                        }
                                    }
                                },
                                error -> {
                                    Timber.e(error);
                                    // An error that reaches here ends this subscription; the next
                                    // one comes from the following onResume.
                                    view.failedSearching();
                                }
                        );
        compositeDisposable.add(subscription);
    }

    @Override
    public void togglePostSubscription(PBPost post) {
        // The request is chosen from the post's current state: unsubscribe when subscribed,
        // subscribe otherwise.
        Disposable subscription =
                (post.isSubscribed() ? postsRepository.postNotificationsUnSubscribe(post.getId())
                        : postsRepository.postNotificationsSubscribe(post.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // The local flag flips only after the request succeeds; a failure is
                            // only logged and leaves the post as it was.
                            post.setSubscribed(!post.isSubscribed());
                            view.onPostOptionChanged(post.getId());
                        }, Timber::e);
        compositeDisposable.add(subscription);
    }
}

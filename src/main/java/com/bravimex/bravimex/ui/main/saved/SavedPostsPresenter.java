package com.bravimex.bravimex.ui.main.saved;

import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.sdk.models.PBPost;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Feeds the saved posts screen from the posts repository's bookmark calls.
 */
public class SavedPostsPresenter implements SavedPostsContract.Presenter {

    private final PBPostsRepository postsRepository;
    private final SavedPostsContract.View view;

    /**
     * Holds the paging subscriptions of the shown list as well as the unsave and like calls.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    SavedPostsPresenter(PBPostsRepository postsRepository, SavedPostsContract.View view) {
        this.postsRepository = postsRepository;
        this.view = view;
    }

    @Override
    public void startPresenting() {
        // Each call builds a new paged list. The view drops its observers of the previous one.
        view.showBookmarks(postsRepository.getBookmarksLiveData(compositeDisposable));
    }

    @Override
    public void resubscribeIfNeeded() {
    }

    @Override
    public void clearSubscriptions() {
        // clear() rather than dispose(), so later calls can still add to the same composite.
        compositeDisposable.clear();
    }

    @Override
    public void removeBookmark(PBPost post) {
        // A failed unsave is only logged, and the list stays as it was.
        Disposable disposable = postsRepository.unSavePost(post)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // The list is loaded again so the removed post drops out.
                .subscribe(this::startPresenting, Timber::e);
        compositeDisposable.add(disposable);
    }

    @Override
    public void likePost(PBPost post) {
        Disposable disposable;
        // A post the user already reacted to is un-liked; any other is liked.
        if (post.getReactions().isReacted()) {
            disposable = postsRepository.unLikePost(post)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(unliked -> { }, Timber::e);
        } else {
            disposable = postsRepository.likePost(post)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(reaction -> { }, Timber::e);
        }
        compositeDisposable.add(disposable);
    }
}

/*
 * Decides which options the post sheet shows and carries out the save toggle. startPresenting must
 * run first: it stores the post that every click handler reads, picks the save row's icon and
 * texts from the bookmark state, and hides rows based on feature toggles and the post's content.
 * Saving runs on the repository off the main thread and reports back on the main thread. Subscribe
 * and copy link just hand the stored post to the view.
 */
package com.bravimex.bravimex.ui.main.postoptions;

import android.text.TextUtils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.models.FeatureToggles;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PostAttachment;
import com.bravimex.bravimex.sdk.models.PostType;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.utils.PBHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class PBPostOptionsPresenter implements PBPostOptionsContract.Presenter {

    private final PBPostsRepository postsRepository;
    private final PBPostOptionsContract.View view;

    /**
     * Collects the subscription of each save request.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private PBPost post;

    @Inject
    PBPostOptionsPresenter(PBPostsRepository postsRepository, PBPostOptionsContract.View view) {
        this.postsRepository = postsRepository;
        this.view = view;
    }

    @Override
    public void startPresenting(PBPost post) {
        this.post = post;

        if (post.isBookmarked()) {
            view.setSavePostLabel(R.drawable.ic_bookmark, R.string.pb_post_unsave,
                    R.string.pb_post_unsave_desc);
        } else {
            view.setSavePostLabel(R.drawable.ic_bookmark_border, R.string.pb_post_save_for_later,
                    R.string.pb_post_save_for_later_desc);
        }

        // A missing config or missing toggles count as notifications off, and that hides both the
        // subscribe and the link rows.
        ConfigInfo configInfo = PBClientData.getInstance().getConfigInfo();
        FeatureToggles featureToggles = configInfo == null ? null : configInfo.getFeatureToggles();
        if (featureToggles != null && featureToggles.isNotificationsEnabled()) {
            if (post.isSubscribed()) {
                view.setSubscribePostLabel(R.string.pb_post_subscribe_off);
            } else {
                view.setSubscribePostLabel(R.string.pb_post_subscribe);
            }
            // The link row depends on the post reactions toggle, but that toggle is checked only
            // when notifications are on.
            if (!featureToggles.isPostReactionsEnabled()) {
                view.hideGetShareLinkOption();
            }
        } else {
            view.hideNotificationsSubscription();
            view.hideGetShareLinkOption();
        }

        // These checks only ever hide the link row, never show it again. With an attachment, a
        // photo post loses the link, as does an attachment with no inner attachment or no URL; for
        // example, a non-photo post whose inner attachment has a null URL hides it.
        if (post.getPostAttachment() != null) {
            PostAttachment postAttachment = post.getPostAttachment();
            if (postAttachment == null) {
                view.hideGetShareLinkOption();
            } else {
                if (PostType.PHOTO.getValue() == post.getType()) {
                    view.hideGetShareLinkOption();
                } else if (postAttachment.getAttachment() == null) {
                    view.hideGetShareLinkOption();
                }
                else if (TextUtils.isEmpty(postAttachment.getAttachment().getUrl())) {
                    view.hideGetShareLinkOption();
                }
            }
        } else {
            // A post without an attachment keeps the link only if its text contains a URL, as
            // judged by PBHelper.containsUrl.
            if (!PBHelper.containsUrl(post.getContent())) {
                view.hideGetShareLinkOption();
            }
        }
    }

    @Override
    public void onSavePostClicked() {
        // The stored post's bookmark flag picks unsave or save. On success the view gets the post
        // id and closes, and the labels are not refreshed here.
        Disposable disposable =
                (post.isBookmarked() ?
                        postsRepository.unSavePost(post) : postsRepository.savePost(post))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> view.notifyPostChange(post.getId()), Timber::d);
        compositeDisposable.add(disposable);
    }

    @Override
    public void onSubscribeClicked() {
        view.notifyPostSubscriptionChange(post);
    }

    @Override
    public void onCopyLinkClicked() {
        view.notifyCopyLink(post);
    }
}

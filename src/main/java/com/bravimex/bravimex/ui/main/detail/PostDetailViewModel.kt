/*
 * Drives a single-post detail screen: it loads a post from a passed object or by id, fetches its
 * full detail (comments, reactions, shares) and exposes results through LiveData fields and
 * one-shot SingleLiveEvents. Both branches of init end in fetchPostDetail, which publishes
 * share/comment options, logs a screen event, re-fetches the post and then its detail. The
 * copy-link, bookmark and comment actions read the post currently held in postDetail, so they do
 * nothing until one has been published. Every Rx chain subscribes on the network scheduler,
 * delivers on main, and is added to the disposables of RxAwareViewModel.
 */
package com.bravimex.bravimex.ui.main.detail

import android.util.Patterns

import androidx.lifecycle.MutableLiveData

import com.bravimex.bravimex.PBApplication
import com.bravimex.bravimex.R
import com.bravimex.bravimex.repository.cache.BraviMexCache
import com.bravimex.bravimex.repository.posts.PBPostsRepository
import com.bravimex.bravimex.sdk.client.PBClientData
import com.bravimex.bravimex.sdk.models.Comment
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.PostType
import com.bravimex.bravimex.sdk.models.User
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.ui.base.SingleLiveEvent
import com.bravimex.bravimex.utils.PBClipboard
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.constants.TrackEvent
import com.bravimex.bravimex.utils.constants.TrackScreen
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.constants.ViewStateData
import com.bravimex.bravimex.utils.rx.RxSchedulers
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences
import com.segment.analytics.Properties

import javax.inject.Inject

import timber.log.Timber

/**
 * Dependencies are constructor-injected: the repository makes the network calls, the cache
 * supplies the signed-in user, profile and categories, and the preferences supply the environment
 * URL for avatars.
 */
class PostDetailViewModel @Inject constructor(
    private val postsRepository: PBPostsRepository,
    private val rxSchedulers: RxSchedulers,
    private val pbPreferences: PBPreferences,
    private val pbCache: BraviMexCache
) : RxAwareViewModel() {

    // posts detail
    var viewState = SingleLiveEvent<ViewStateData>()
    /**
     * Latest known post; it can be posted twice per load, once from init and again when
     * fetchPostDetail's re-fetch returns a post.
     */
    var postDetail = MutableLiveData<PBPost>()
    var comments = MutableLiveData<List<Comment>>()
    /**
     * First list holds the users who reacted, second the users who shared; built in
     * fetchPostDetail and then patched locally by likePost.
     */
    val reactions = MutableLiveData<Pair<List<User>, List<User>>>()
    /**
     * Emitted once per fetchPostDetail run.
     */
    var postOptions = SingleLiveEvent<PostOptions>()

    // share link
    var viewLinkState = SingleLiveEvent<ViewStateData>()
    /**
     * Carries the comment returned by postComment, emitted before the detail is refetched.
     */
    var newComment = SingleLiveEvent<Comment>()

    /**
     * Refetches only when a post is already held; before init has published one, this does
     * nothing.
     */
    override fun subscribe() {
        refreshPost()
    }

    /**
     * A passed post takes precedence over postId; when both are null nothing is emitted.
     */
    fun init(post: PBPost? = null, postId: Int? = null, notificationId: Int? = null) {
        if (post != null) {
            // SUCCESS is posted at once because the passed post can be shown before its detail
            // arrives; fetchPostDetail may later post ERROR or SUCCESS again.
            viewState.postValue(ViewStateData(ViewState.SUCCESS))
            addCategories(post)
            postDetail.postValue(post)
            fetchPostDetail(post)
        } else if (postId != null) {
            // LOADING is posted on subscription; the repository result is an optional that may be
            // empty.
            disposables.add(postsRepository.findRemotePostById(postId)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .doOnSubscribe { viewState.postValue(ViewStateData(ViewState.LOADING)) }
                .subscribe({ postResponseOptional ->
                    if (!postResponseOptional.isEmpty && postResponseOptional.get().post != null) {
                        postResponseOptional.get().post?.let {
                            addCategories(it)
                            postDetail.postValue(it)
                            viewState.postValue(ViewStateData(ViewState.SUCCESS))
                            fetchPostDetail(it)
                        }
                    } else {
                        // An empty result or a response without a post yields the unavailable
                        // message, while a thrown error below yields the generic one.
                        viewState.postValue(
                            ViewStateData(
                                ViewState.ERROR,
                                R.string.pb_error_post_unavailable
                            )
                        )
                    }
                }, { throwable ->
                    Timber.e(throwable)
                    viewState.postValue(
                        ViewStateData(
                            ViewState.ERROR,
                            R.string.pb_auth_default_error
                        )
                    )
                })
            )
        }
    }

    /**
     * Mutates the post in place, mapping category ids to names from the cached categories; ids
     * with no cached match are dropped and order follows post.categories, e.g. ids [3, 7] with
     * only 7 cached as "News" give ["News"].
     */
    private fun addCategories(post: PBPost) {
        val categories = pbCache.getCategories()
        post.categoryNames = post.categories
            .mapNotNull { id -> categories.firstOrNull { category -> category.id == id }?.name }
    }

    /**
     * For the signed-in user this returns the profile avatar, which may be null; any other id is
     * filled into the template, e.g. 42 gives the environment URL followed by "v1/user/42/avatar".
     */
    fun avatarUrl(userId: Int): String? {
        return if (pbCache.getUser() != null && userId == pbCache.getUser()!!.id) {
            userAvatarUrl()
        } else {
            String.format("${pbPreferences.environmentUrl}${USER_GET_AVATAR}", userId)
        }
    }

    fun userAvatarUrl(): String? {
        return pbCache.getUserProfile()?.pictureImage?.avatar
    }

    /**
     * Besides loading detail, this is the single place that publishes postOptions and logs the
     * screen view, so every refresh and every posted comment repeats both.
     */
    private fun fetchPostDetail(post: PBPost) {
        val config = PBClientData.getInstance()
        val url = PBHelper.extractUrl(post.content)
        // A link is offered only for a non-photo post with an attachment whose URL is not empty,
        // and the value offered is the URL extracted from the content, provided it matches
        // WEB_URL; every other case gives null.
        val attachment = if (post.postAttachment != null && PostType.PHOTO.value != post.type) {
            post.postAttachment?.let { postAttachment ->
                if (postAttachment.attachment != null) {
                    if (postAttachment.attachment.url?.isEmpty() == true || !Patterns.WEB_URL.matcher(url).matches()) null else url
                } else {
                    null
                }
            }
        } else {
            null
        }
        // Sharing is offered only when the client config allows reactions and the post allows
        // sharing; comments need both the config and the post flag.
        val postOptions = PostOptions(
            config.isReactionsEnabled && post.isShareEnabled,
            config.isCommentsEnabled && post.isCommentsEnabled,
            attachment
        )
        // Posted before the network calls, so options are available even if the detail fetch
        // fails.
        this.postOptions.postValue(postOptions)

        // Tracking
        val trackProperties = Properties()
        // Title and category are sent as properties of the screen event.
        trackProperties["post_title"] = post.title
        trackProperties["topic_name"] = post.category
        PBHelper.logEvent(
            PBApplication.getContext(),
            TrackScreen.SINGLE_POST,
            trackProperties
        )

        // get the detail
        disposables.add(
            postsRepository.findRemotePostById(post.id).flatMap { postResponseOptional ->
                if (!postResponseOptional.isEmpty) {
                    // This runs inside flatMap on the network thread, so postValue is used; an
                    // empty optional skips the update but the chain still continues to the detail
                    // call.
                    postResponseOptional.get()?.post?.let {
                        addCategories(it)
                        postDetail.postValue(it)
                    }
                }
                // The detail request uses the post passed in, not the one just re-fetched.
                postsRepository.singlePostDetail(post)
            }
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .subscribe({ postOptional ->
                    if (postOptional.isEmpty()) {
                        // An empty detail is treated as the post no longer being available.
                        viewState.postValue(
                            ViewStateData(
                                ViewState.ERROR,
                                R.string.pb_error_post_unavailable
                            )
                        )
                    } else {
                        postOptional.get().let {
                            comments.postValue(it.comments)
                            // Null reaction or share lists become empty lists; each sharing user
                            // gets the share's networks copied onto it by apply.
                            this.reactions.postValue(
                                Pair(
                                    it.reactions?.map { reaction -> reaction.user }.orEmpty(),
                                    it.shares?.map { reaction ->
                                        reaction.user.apply { networks = reaction.networks }
                                    }.orEmpty()
                                )
                            )
                            viewState.postValue(ViewStateData(ViewState.SUCCESS))
                        }

                    }
                }, { throwable ->
                    Timber.e(throwable)
                    // Unlike the other error paths, no message resource is attached here.
                    viewState.postValue(ViewStateData(ViewState.ERROR))
                })
        )
    }

    /**
     * Requires a held post; loading, success and error all go to viewLinkState so they stay apart
     * from the main viewState.
     */
    fun copyLinkClicked() {
        postDetail.value?.let { post ->
            disposables.add(postsRepository.getPostShareLink(post.id)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .doOnSubscribe { viewLinkState.postValue(ViewStateData(ViewState.LOADING)) }
                .subscribe({ postShareLinkResponse ->
                    if (postShareLinkResponse.success) {
                        val url = postShareLinkResponse.url
                        val context = PBApplication.getContext()
                        // The returned URL is copied, and the same URL is formatted into the
                        // success message.
                        PBClipboard.getInstance(context).clipInternal(url)
                        viewLinkState.postValue(
                            ViewStateData(
                                ViewState.SUCCESS,
                                context.getString(R.string.pb_share_copied_to_clipboard, url)
                            )
                        )

                        // track copy link
                        val properties = Properties()
                        // Marks the copy as coming from the single-post screen in the tracked
                        // event.
                        properties["link_origin"] = "single post"
                        PBHelper.logEvent(context, TrackEvent.LINK_COPIED, properties)
                    } else {
                        viewLinkState.postValue(
                            ViewStateData(
                                ViewState.ERROR,
                                R.string.pb_auth_default_error
                            )
                        )
                    }

                }, { throwable ->
                    Timber.e(throwable)
                    viewLinkState.postValue(
                        ViewStateData(
                            ViewState.ERROR,
                            R.string.pb_auth_default_error
                        )
                    )
                }
                ))
        }
    }

    /**
     * Chooses unsave or save from the current bookmark flag; nothing is posted on success and
     * failures are only logged.
     */
    fun toggleBookmark() {
        postDetail.value?.let { post ->
            disposables.add(
                (if (post.isBookmarked) {
                    postsRepository.unSavePost(post)
                } else {
                    postsRepository.savePost(post)
                }).subscribeOn(rxSchedulers.network)
                    .observeOn(rxSchedulers.main)
                    .subscribe({ }, { throwable ->
                        Timber.e(throwable)
                    })
            )
        }
    }

    /**
     * On success the new comment is emitted, then the whole detail is refetched so the comments
     * list is reloaded from the server.
     */
    fun postComment(content: String) {
        postDetail.value?.let { post ->
            disposables.add(
                postsRepository.postComment(post.id, content)
                    .subscribeOn(rxSchedulers.network)
                    .observeOn(rxSchedulers.main)
                    .subscribe({ commentOptional ->
                        if (commentOptional.isEmpty) {
                            viewState.postValue(
                                ViewStateData(
                                    ViewState.ERROR,
                                    R.string.pb_auth_default_error
                                )
                            )
                        } else {
                            newComment.postValue(commentOptional.get())
                            fetchPostDetail(post)
                        }
                    }, { throwable ->
                        Timber.e(throwable)
                        viewState.postValue(
                            ViewStateData(
                                ViewState.ERROR,
                                R.string.pb_auth_default_error
                            )
                        )
                    })
            )
        }
    }

    /**
     * Success posts nothing and triggers no refetch; failures are only logged.
     */
    fun editComment(comment: Comment, content: String) {
        postDetail.value?.let { post ->
            disposables.add(
                postsRepository.editComment(post.id, comment.id, content)
                    .subscribeOn(rxSchedulers.network)
                    .observeOn(rxSchedulers.main)
                    .subscribe({ }, { throwable ->
                        Timber.e(throwable)
                    })
            )
        }
    }

    /**
     * Success posts nothing and triggers no refetch; failures are only logged.
     */
    fun removeComment(comment: Comment) {
        postDetail.value?.let { post ->
            disposables.add(
                postsRepository.deleteComment(post.id, comment.id)
                    .subscribeOn(rxSchedulers.network)
                    .observeOn(rxSchedulers.main)
                    .subscribe({ }, { throwable ->
                        Timber.e(throwable)
                    })
            )
        }
    }

    // 2: own comment, 1: another user's comment, 0: no user profile
    fun getOptionsType(comment: Comment): Int {
        // Compares the cached profile id with the comment author's id; with no profile cached the
        // elvis yields 0.
        return pbCache.getUserProfile()?.run {
            if (id == comment.user.id) 2
            else 1
        } ?: 0
    }

    /**
     * Reuses fetchPostDetail with the held post, so postOptions and the screen event are emitted
     * again.
     */
    private fun refreshPost() {
        postDetail.value?.let { fetchPostDetail(it) }
    }

    /**
     * The like-or-unlike branch is chosen from the passed post's reaction state, not from
     * postDetail.
     */
    fun likePost(post: PBPost) {
        disposables.add(
            if (post.reactions!!.isReacted) {
                postsRepository.unLikePost(post)
                    .subscribeOn(rxSchedulers.network)
                    .observeOn(rxSchedulers.main)
                    .subscribe({
                        // After an unlike, the current profile user is removed from the reactors
                        // by id; with no reactions or no profile nothing is posted.
                        reactions.value?.let { reactions ->
                            pbCache.getUserProfile()?.let { user ->
                                this.reactions.postValue(
                                    Pair(
                                        reactions.first.filter { it.id != user.id },
                                        reactions.second
                                    )
                                )
                            }
                        }
                    }, { throwable ->
                        Timber.e(throwable)
                    })
            } else {
                postsRepository.likePost(post)
                    .subscribeOn(rxSchedulers.network)
                    .observeOn(rxSchedulers.main)
                    .subscribe({ reactionOptional ->
                        if (reactionOptional.isEmpty) {
                            // An empty result leaves the reactions unchanged.
                            return@subscribe
                        }
                        val reaction = reactionOptional.get()
                        // With existing reactions the new user is appended; with none the list
                        // starts with only that user.
                        val list = mutableListOf<User>()
                        reactions.value.let { reactions ->
                            reactions?.let {
                                list.addAll(reactions.first)
                                list.add(reaction.user)
                            } ?: list.add(reaction.user)
                            this.reactions.postValue(
                                Pair(
                                    list.distinctBy { it.id },
                                    reactions?.second.orEmpty()
                                )
                            )
                        }
                    }, { throwable ->
                        Timber.e(throwable)
                    })
            }
        )
    }

    /**
     * Needs both the client feature toggle and the post's own flag; a missing post, config info or
     * toggles gives false.
     */
    fun likesEnabled(): Boolean {
        return postDetail.value?.run {
            val config = PBClientData.getInstance()
            val toggles = config.configInfo?.featureToggles
            toggles?.isPostReactionsEnabled == true && isReactionsEnabled
        } ?: false
    }

    /**
     * Same rule as likesEnabled, using the comment toggle and the post's comment flag.
     */
    fun commentsEnabled(): Boolean {
        return postDetail.value?.run {
            val config = PBClientData.getInstance()
            val toggles = config.configInfo?.featureToggles
            toggles?.isPostCommentsEnabled == true && isCommentsEnabled
        } ?: false
    }

    /**
     * Unlike the other checks, no client toggle is read: it needs a shares object, the post's
     * share flag and a share count above zero.
     */
    fun sharesEnabled(): Boolean {
        return postDetail.value?.run {
            shares?.let {
                isShareEnabled && it.number!! > 0
            } ?: false
        } ?: false
    }

    companion object {
        /**
         * The %d is filled with the user id by avatarUrl after the environment URL is prefixed.
         */
        private const val USER_GET_AVATAR = "v1/user/%d/avatar"
    }
}

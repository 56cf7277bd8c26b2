/*
 * Backs a single-topic screen: it points the paged post feed at the chosen topic, tracks whether
 * that topic is followed, and sends follow, like, bookmark and impression calls to the repository.
 * Each network call is subscribed on the network scheduler, observed on main, and its disposable
 * is added to the shared disposables. Raw view clicks pass through a debounced, time-gated
 * pipeline before reaching clickSubject. Because setTopic replaces postsList instead of posting to
 * it, observers must read postsList after setTopic has run.
 */
package com.bravimex.bravimex.ui.main.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.bravimex.bravimex.PBApplication
import com.bravimex.bravimex.repository.cache.BraviMexCache
import com.bravimex.bravimex.repository.posts.PBPostsRepository
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.PostQuery
import com.bravimex.bravimex.sdk.models.Topic
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.ui.base.SingleLiveEvent
import com.bravimex.bravimex.ui.main.explore.PostClickSubject
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.constants.TrackEvent
import com.bravimex.bravimex.utils.rx.RxSchedulers
import com.segment.analytics.Properties

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TopicPostsViewModel @Inject constructor(
    private val postsRepository: PBPostsRepository,
    private val pbCache: BraviMexCache,
    private val rxSchedulers: RxSchedulers
): RxAwareViewModel() {

    /**
     * Built with a null query until setTopic assigns a topic-specific feed.
     */
    var postsList: LiveData<PagedList<PBPost>> =
        postsRepository.getPostsLiveData(
            disposables, null)

    var updatedPost: SingleLiveEvent<PBPost> = SingleLiveEvent()

    var topicFollowed = MutableLiveData<Topic>()
    var viewClickSubject: PublishSubject<PostClickSubject> = PublishSubject.create()
    var clickSubject: SingleLiveEvent<PostClickSubject> = SingleLiveEvent()
    private var clickHolder: SingleLiveEvent<Long> = SingleLiveEvent()

    init {
        topicFollowed.value = null
        subscribeToViewClicks()
    }

    fun setTopic(topic: String) {
        val postQuery: PostQuery?
        if (topic != "Featured") {
            // The topic name is matched against cached categories; with no match the method
            // returns, leaving the feed and follow state unchanged.
            val catId = pbCache.getCategories().find { it.name == topic}?.id ?: return
            postQuery = PostQuery("latest", "all_posts", catId.toString())
            postsList = postsRepository.getPostsLiveData(disposables, postQuery)
            resolveFollowStatus(catId)
        } else {
            // Featured uses a fixed query with category "0" and skips the follow lookup, so
            // topicFollowed keeps its previous value.
            postQuery = PostQuery("latest", "featured", "0")
            postsList = postsRepository.getPostsLiveData(disposables, postQuery)
        }
    }

    private fun resolveFollowStatus(id: Int) {
        val allTopics = postsRepository.getAllTopics(true)
        val disposable = allTopics
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe({ result ->
                result.find { item -> item.category.id == id }?.let {
                    // When no fetched topic has the matching category id, topicFollowed is left as
                    // it was.
                    topicFollowed.postValue(it)
                }
            }, {
                Timber.e(it)
            })
        disposables.add(disposable)
    }

    override fun subscribe() {

    }

    /**
     * Does nothing while topicFollowed is null; the followed flag is flipped only after the server
     * call succeeds, and the same object is then reposted so observers refresh.
     */
    fun toggleFollow() {
        topicFollowed.value?.let {
            val disposable = postsRepository.followUnFollowTopic(it)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .subscribe({
                    it.followed = !it.followed
                    val props = Properties().apply {
                        putValue("topic_name", it.category.name)
                        putValue("origin", "single topic")
                    }
                    PBHelper.logEvent(PBApplication.getContext(),
                        if(it.followed) TrackEvent.TOPIC_FOLLOWED else TrackEvent.TOPIC_UNFOLLOWED, props)
                    topicFollowed.postValue(it)
                }, {
                    Timber.e(it)
                })
            disposables.add(disposable)
        }
    }

    fun bookmarkPost(post: PBPost) {
        // The post's current bookmark flag chooses save or unsave; this method does not change the
        // post, it only reposts it through updatedPost once the call succeeds.
        val postAction = if(post.isBookmarked) postsRepository.unSavePost(post) else
            postsRepository.savePost(post)
        val disposable = postAction
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe ( {
               updatedPost.postValue(post)
            }, {
                Timber.e(it)
            })
        disposables.add(disposable)
    }

    fun refreshList() {
        // Invalidating the current data source makes the paged list reload from its first page.
        postsList.value?.dataSource?.invalidate()
    }

    fun likePost(post: PBPost) {
        // The isReacted flag chooses unlike or like; a like result is optional, and an empty one
        // is ignored.
        val disposable = if(post.reactions.isReacted) {
            postsRepository.unLikePost(post)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .subscribe({

                }, {
                    Timber.e(it)
                })
        } else {
            postsRepository.likePost(post)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .subscribe({
                    if(it.isEmpty) return@subscribe
                    val reaction = it.get()
                    Timber.d("Reaction: $reaction")
                }, {
                    Timber.e(it)
                })
        }
        disposables.add(disposable)
    }

    fun addPostImpression(post: PBPost) {
        val disposable = postsRepository.addImpression(post.id)
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe({

            }, {
                Timber.e(it)
            })
        disposables.add(disposable)
    }

    private fun subscribeToViewClicks() {
        val disposable = viewClickSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .filter {
                // clickHolder holds the timestamp of the last forwarded click, or 0 before any.
                // After a click at 3500, one at 5000 gives a diff of 1500 and is dropped, while
                // one at 6600 gives 3100 and passes.
                val diff = it.timeStamp - (clickHolder.value ?: 0)
                diff == 0L || diff >= 3000
            }
            .distinctUntilChanged()
            .observeOn(rxSchedulers.main)
            .subscribe({
                clickSubject.postValue(it)
                // Stored so the next click's gap is measured from this one.
                clickHolder.postValue(it.timeStamp)
            }, {
                Timber.e(it)
            })
        disposables.add(disposable)
    }
}

/*
 * Loads every topic and publishes two lists: followed topics in the cached category sort order in
 * myTopics, and unfollowed topics sorted by category name in allTopics. Topics with no posts go in
 * neither list. followUnFollowTopic sends a follow or unfollow request and logs an analytics event
 * when it succeeds. reOrderTopics sends the new category id order and reports the outcome through
 * viewState. Each subscription is kept in disposables.
 */
package com.bravimex.bravimex.ui.main.feed.manage

import androidx.lifecycle.MutableLiveData
import com.bravimex.bravimex.PBApplication
import com.bravimex.bravimex.repository.cache.BraviMexCache
import com.bravimex.bravimex.repository.posts.PBPostsRepository
import com.bravimex.bravimex.sdk.models.Topic
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.ui.base.SingleLiveEvent
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.constants.TrackEvent
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.constants.ViewStateData
import com.bravimex.bravimex.utils.rx.RxSchedulers
import com.segment.analytics.Properties
import javax.inject.Inject
import timber.log.Timber

class ManageTopicsViewModel @Inject constructor(
        private val pbPostsRepository: PBPostsRepository,
        private val rxSchedulers: RxSchedulers,
        private val pbCache: BraviMexCache
) : RxAwareViewModel() {

    /**
     * Followed topics, in cached sort order, that have at least one post.
     */
    var myTopics: MutableLiveData<List<Topic>> = MutableLiveData()

    /**
     * Unfollowed topics with at least one post, sorted alphabetically by category name.
     */
    var allTopics: MutableLiveData<List<Topic>> = MutableLiveData()

    var viewState: SingleLiveEvent<ViewStateData> = SingleLiveEvent()

    override fun subscribe() {
        // LOADING is posted when the request starts, but success here posts no further state. An
        // error is only logged.
        val disposable = pbPostsRepository.getAllTopics(false)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .doOnSubscribe { viewState.postValue(ViewStateData(ViewState.LOADING)) }
                .subscribe({ topics ->

                    // Topics arranged by the cached category sort order
                    val myTopicsSequence = pbCache.getSortOrder().sortOrder
                            .asSequence()
                            .mapNotNull { orderId ->
                                orderId.let { order ->
                                    topics.firstOrNull { it.category.id == order }
                                }
                            }.toMutableList()

                    // The followed filter runs after ordering, so a followed topic whose id is
                    // missing from the cached sort order never appears. Ids with no matching topic
                    // are skipped by mapNotNull. Example: sort order [3, 1] with followed topics
                    // 1, 2 and 3 gives [3, 1], and topic 2 is dropped.
                    myTopics.postValue(ArrayList(myTopicsSequence.filter { it.followed && it.numOfPosts > 0 }))
                    // This list ignores the cached order and uses only the follow flag and post
                    // count.
                    allTopics.postValue(ArrayList(topics.filter { !it.followed && it.numOfPosts > 0 }.sortedBy { it.category.name }))

                }, {
                    Timber.e(it)
                }
                )
        disposables.addAll(disposable)
    }

    fun followUnFollowTopic(topic: Topic) {
        val disposable = pbPostsRepository.followUnFollowTopic(topic)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .subscribe({
                    val trackProperties = Properties().apply {
                        putValue("topic_name", topic.category.name)
                        putValue("origin", "manage topics")
                    }
                    // The event name comes from topic.followed as it stands when the request
                    // completes.
                    PBHelper.logEvent(PBApplication.getContext(), if (topic.followed) TrackEvent.TOPIC_FOLLOWED else TrackEvent.TOPIC_UNFOLLOWED, trackProperties)
                }, {
                    Timber.e(it)
                })
        disposables.add(disposable)
    }

    fun reOrderTopics(topics: List<Topic>) {
        // With zero or one topic there is no order to change, so SUCCESS is posted without a
        // network call.
        if (topics.size <= 1) {
            viewState.postValue(ViewStateData(ViewState.SUCCESS))
            return
        }

        // Only category ids are sent, in the order the topics were given.
        val topicsId = topics.map { it.category.id }

        val disposable = pbPostsRepository.reOrderTopics(topicsId)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .subscribe({
                    viewState.postValue(ViewStateData(ViewState.SUCCESS))
                }, {
                    Timber.e(it)
                    // Unlike loading, a failure here is both logged and reported to the view as
                    // ERROR.
                    viewState.postValue(ViewStateData(ViewState.ERROR))
                })
        disposables.add(disposable)
    }
}

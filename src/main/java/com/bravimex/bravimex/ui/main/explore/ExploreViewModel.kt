/*
 * Backs the explore feed. It builds the first post query from the cached active categories, stores
 * it in the shared PBClientData instance and exposes a paged LiveData of posts from the
 * repository. Like, bookmark and impression calls run on the network scheduler and observe on
 * main. Their failures are logged with Timber, and each Disposable is added to disposables. Raw
 * view clicks go into viewClickSubject, are debounced and throttled, and come back out through
 * clickSubject. refreshList swaps the query and invalidates the current data source so paging
 * reloads.
 */
package com.bravimex.bravimex.ui.main.explore

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.bravimex.bravimex.repository.cache.BraviMexCache
import com.bravimex.bravimex.repository.posts.PBPostsRepository
import com.bravimex.bravimex.sdk.client.PBClientData
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.PostQuery
import com.bravimex.bravimex.sdk.models.Reaction
import com.bravimex.bravimex.sdk.rx.Optional
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.ui.base.SingleLiveEvent
import com.bravimex.bravimex.utils.rx.RxSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ExploreViewModel @Inject constructor(private val postsRepository: PBPostsRepository,
                                           private val rxSchedulers: RxSchedulers,
                                           pbCache: BraviMexCache)
    : RxAwareViewModel() {

    /**
     * Holds whether the current query isFiltered, posted at init and whenever refreshList receives
     * a new query.
     */
    var contentFiltered = SingleLiveEvent<Boolean>()

    /**
     * Fetched once at construction; the repository is given disposables so its subscriptions are
     * tracked with this view model's own.
     */
    var postsList: LiveData<PagedList<PBPost>>
            = postsRepository.getPostsLiveData(disposables)

    var updatedPost = SingleLiveEvent<PBPost>()
    var viewClickSubject: PublishSubject<PostClickSubject> = PublishSubject.create()

    var clickSubject = SingleLiveEvent<PostClickSubject>()
    /**
     * Timestamp of the last click delivered through clickSubject; null until the first one, and
     * read by the throttle filter.
     */
    private var clickHolder = SingleLiveEvent<Long?>()

    init {
        // Start with the query restricted to the active categories.
        PostQuery().let {
            val activeCategories = ArrayList<Int>()
            pbCache.getCategories().forEach { category ->
                if(category.isActive) {
                    activeCategories.add(category.id)
                }
            }
            // Turns the id list into a comma-joined string, e.g. [1, 2, 3] becomes "1,2,3".
            it.categories = "$activeCategories"
                .replace("[","")
                .replace("]","")
                .replace(" ","")
            PBClientData.getInstance().postQuery = it
            contentFiltered.postValue(it.isFiltered())
        }

        // Clicks are wired up during init, so anything pushed into viewClickSubject after
        // construction is handled.
        subscribeToViewClicks()
    }

    fun refreshList(postQuery: PostQuery? = null) {
        val list = postsList.value
        val dataSource = list?.dataSource

        postQuery?.let {
            PBClientData.getInstance().postQuery = it
            contentFiltered.postValue(it.isFiltered())
        }

        // Invalidating makes the paged list rebuild from a fresh data source; if no list has
        // loaded yet nothing reloads, though a passed query is still stored.
        dataSource?.invalidate()
    }

    /**
     * Impression batching starts only when subscribe is invoked, not in init.
     */
    override fun subscribe() {
        subscribeToPostImpressions()
    }

    fun likePost(post: PBPost) {
        val reactions = post.reactions
        val disposable: Disposable

        // Toggles the like: a post already reacted to is unliked, otherwise it is liked.
        if (reactions.isReacted) {
            disposable = postsRepository.unLikePost(post)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .subscribe({
                }, {
                    Timber.e(it)
                })
        } else {
            disposable = postsRepository.likePost(post)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .subscribe({ reactionOpt: Optional<Reaction> ->
                    if (reactionOpt.isEmpty) {
                        return@subscribe
                    }
                    Timber.d("Reaction: ${reactionOpt.get()}")
                }, {
                    Timber.e(it)
                })
        }

        disposables.add(disposable)
    }

    fun bookmarkPost(post: PBPost) {
        var disposable: Disposable
        // Chooses unsave or save from the post's current bookmark flag.
        val observable = if(post.isBookmarked) {
            postsRepository.unSavePost(post)
        } else {
            postsRepository.savePost(post)
        }

        disposable = observable
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe({
                // Update the post so that the UI observes this update and changes accordingly.
                updatedPost.postValue(post)
            }, {
                Timber.e(it)
            })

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

    private fun subscribeToPostImpressions() {
        var disposable: Disposable
        // Emissions are debounced by 30 seconds, so only the latest value after a quiet spell is
        // submitted; when the source completes, repeatWhen resubscribes 30 seconds later to keep
        // the cycle going.
        disposable = postsRepository.listImpressions()
            .debounce(30L, TimeUnit.SECONDS)
            .doOnNext { postsRepository.submitPostImpressions(it) }
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .repeatWhen { it.delay(30L, TimeUnit.SECONDS) }
            .subscribe({
            }, {
                Timber.e(it)
            })

        disposables.add(disposable)
    }

    private fun subscribeToViewClicks() {
        var disposable = viewClickSubject
            .debounce(300L, TimeUnit.MILLISECONDS)
            .filter {
                // If elapsed time from last click is more than threshold,
                // then never filter it.
                val timeElapsedSinceLastClick = it.timeStamp - (clickHolder.value ?: 0L)
                // Measured against the last delivered click; with none yet the elapsed value is
                // the whole timestamp and passes. Example: last at 10000 ms, a click at 11500
                // gives 1500 and is dropped, one at 13200 gives 3200 and passes.
                timeElapsedSinceLastClick == 0L ||
                        timeElapsedSinceLastClick >= 3000L
            }
            .distinctUntilChanged()
            .observeOn(rxSchedulers.main)
            .subscribe({
                clickSubject.postValue(it)
                // Recorded after delivery so the next click is throttled relative to this one.
                clickHolder.postValue(it.timeStamp)
            }, {
                Timber.e(it)
            })

        disposables.add(disposable)
    }
}

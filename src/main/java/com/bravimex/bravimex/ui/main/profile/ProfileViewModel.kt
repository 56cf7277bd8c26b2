/*
 * Backs a profile screen: subscribe loads the signed-in user, the user settings and the bookmarked
 * posts, and results reach LiveData after switching to the main scheduler. When the settings load
 * ends, it starts a user reload. A user load that finds no cached profile can start one more
 * settings load, limited by settingsReloaded. Raw clicks enter viewClickSubject and are debounced
 * and throttled before reaching clickSubject. Every subscription is added to the inherited
 * disposables.
 */
package com.bravimex.bravimex.ui.main.profile

import androidx.lifecycle.MutableLiveData
import com.bravimex.bravimex.repository.account.PBAccountRepository
import com.bravimex.bravimex.repository.cache.BraviMexCache
import com.bravimex.bravimex.repository.posts.PBPostsRepository
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.PBUser
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.ui.base.SingleLiveEvent
import com.bravimex.bravimex.ui.main.explore.PostClickSubject
import com.bravimex.bravimex.utils.rx.RxSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class ProfileViewModel @Inject constructor(
    private val accountRepository: PBAccountRepository,
    private val postsRepository: PBPostsRepository,
    private val pbCache: BraviMexCache,
    private val rxSchedulers: RxSchedulers
): RxAwareViewModel () {

    var userProfile: MutableLiveData<PBUser> = MutableLiveData()
    var bookmarksList: MutableLiveData<List<PBPost>> = MutableLiveData()

    /** Post Click
     */
    var viewClickSubject = PublishSubject.create<PostClickSubject>()
    var clickSubject = SingleLiveEvent<PostClickSubject>()
    private var clickHolder = SingleLiveEvent<Long>()

    private var settingsReloaded = false

    init {
        subscribeToViewClicks()
    }

    override fun subscribe() {
        // Reset here so that each subscribe allows one extra settings load from fetchUser.
        settingsReloaded = false
        fetchUser()
        checkUserSettings()
        fetchBookmarks()
    }

    /** Check User Settings
     *
     * Loads the user settings, then reloads the signed-in user
     */
    private fun checkUserSettings() {
        val subscriber = accountRepository.getUserSettings()
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .doOnTerminate {
                // doOnTerminate runs on both success and error, so the user is reloaded either
                // way; the settings value itself is ignored.
                fetchUser()
            }
            .subscribe({

            },{
                Timber.e(it)
            })

        disposables.add(subscriber)
    }

    private fun fetchUser() {
        val subscriber = accountRepository.getSignInUser()
            .subscribeOn(rxSchedulers.database)
            .observeOn(rxSchedulers.main)
            .subscribe({

                var avatar = ""

                // With a cached profile, its avatar (or the default above when absent) becomes the
                // picture.
                if (pbCache.getUserProfile() != null) {
                    avatar = pbCache.getUserProfile()?.pictureImage?.avatar ?: ""
                } else if (!settingsReloaded) {
                    // With no cached profile, the settings are loaded, and that load calls
                    // fetchUser again; this happens at most once per subscribe.
                    settingsReloaded = true
                    checkUserSettings()
                }

                // The fetched user's own picture is always overwritten by the cached avatar or the
                // default.
                it.picture = avatar

                userProfile.postValue(it)

            },{
                Timber.e(it)
            })

        disposables.add(subscriber)
    }

    private fun fetchBookmarks() {
        // Only the first page of posts with type "bookmark" is requested, so later pages never
        // reach bookmarksList.
        val subscriber = postsRepository.fetchPostList(1, "","","bookmark")
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe({

                val posts = it.posts
                val cats = pbCache.getCategories()

                // Each post's category name comes from the cached category whose id matches the
                // post's first category id. It is null when none matches. A post with an empty
                // categories list makes first() throw, which lands in the error branch, and no
                // list is posted.
                posts.forEach { p ->
                    val catName = cats.find { c ->
                        c.id == p.categories.first()
                    }?.name
                    p.category = catName
                }

                bookmarksList.postValue(posts)

            }, {
                Timber.e(it)
            })

        disposables.add(subscriber)
    }

    fun removeBookmark(post: PBPost) {
        val subscriber = postsRepository.unSavePost(post)
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe({
                // After a successful unsave the whole first page is fetched again, rather than
                // removing the post locally.
                fetchBookmarks()
            },{
                Timber.e(it)
            })

        disposables.add(subscriber)
    }

    /** Like Post
     *
     * @param post PBPost to like or un-like
     */
    fun likePost(post: PBPost) {

        // The current reaction flag picks unlike or like. The post object is not changed here, so
        // isReacted stays as it was.
        val subscriber = if (post.reactions.isReacted) {
            postsRepository.unLikePost(post)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .subscribe({

                },{
                    Timber.e(it)
                })
        } else {
            postsRepository.likePost(post)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .subscribe({
                    // An empty result ends quietly; otherwise the reaction is only logged.
                    if (it.isEmpty) return@subscribe
                    val reaction = it.get()
                    Timber.d("Reaction: $reaction")
                },{
                    Timber.e(it)
                })
        }

        disposables.add(subscriber)

    }

    fun addPostImpression(post: PBPost) {
        val subscriber = postsRepository.addImpression(post.id)
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe({

            },{
                Timber.e(it)
            })

        disposables.add(subscriber)
    }

    /** Rx subscription for managing User Interface clicks
     *
     */
    private fun subscribeToViewClicks() {

        // debounce passes a click only after 300 ms with no newer click, so a burst yields its
        // last click.
        val subscriber = viewClickSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .filter {
                // prevent from clicks like a machine gun!
                val lastClick = clickHolder.value ?: 0
                // A click passes if its timestamp equals the last accepted one or is at least 3000
                // ms later. With last = 10000, 11500 is dropped and 13000 passes. Before any
                // click, last is 0.
                if ((it.timeStamp-lastClick == 0L) || (it.timeStamp-lastClick >= 3_000)) {
                    return@filter true
                }
                return@filter false
            }
            .distinctUntilChanged()
            .observeOn(rxSchedulers.main)
            .subscribe({
                clickSubject.postValue(it)
                // Storing the timestamp is what the filter above compares against for the next
                // click.
                clickHolder.postValue(it.timeStamp)
            },{
                Timber.e(it)
            })

        disposables.add(subscriber)
    }

}

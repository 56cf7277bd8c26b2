/*
 * Shows the user's saved posts in a paged list and sends taps on the cards either to other screens
 * or to the presenter. Setup injects the presenter, builds the adapter around a shared click
 * subject and subscribes to that subject before starting the presenter. The presenter replies
 * through showBookmarks with a LiveData of paged posts, and each page is submitted to the adapter
 * while the activity is started. onDestroy drops the adapter, the click subscription and the
 * presenter's subscriptions.
 */
package com.bravimex.bravimex.ui.main.saved

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.ui.base.SlidingActivity
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity
import com.bravimex.bravimex.ui.main.explore.PostCallbacks
import com.bravimex.bravimex.ui.main.explore.PostClickSubject
import com.bravimex.bravimex.ui.main.explore.PostsListAdapter
import com.bravimex.bravimex.ui.main.share.ShareActivity
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.constants.TrackEvent
import com.bravimex.bravimex.utils.constants.TrackScreen
import com.bravimex.bravimex.utils.glide.GlideApp
import com.segment.analytics.Properties
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.pb_activity_saved_posts.*
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The posts the user saved, opened from the profile page. Unsaving a post here takes it off the
 * list.
 */
class SavedPostsActivity : SlidingActivity(), SavedPostsContract.View, PostCallbacks {

    @Inject
    lateinit var presenter: SavedPostsPresenter

    private lateinit var postsListAdapter: PostsListAdapter

    /**
     * Card clicks, tagged with the id of the clicked view.
     */
    private val viewClickSubject = PublishSubject.create<PostClickSubject>()
    private val disposables = CompositeDisposable()

    private var bookmarks: LiveData<PagedList<PBPost>>? = null

    override fun layoutRes(): Int = R.layout.pb_activity_saved_posts

    override fun showHomeAsUp(): Boolean = true

    override fun hookUpPresenter() {
        super.hookUpPresenter()
        // This fills the lateinit presenter. Any use of the presenter before this line throws.
        AndroidInjection.inject(this)

        toolbarTitle?.setText(R.string.pb_saved_posts)

        postsListAdapter = PostsListAdapter(GlideApp.with(this), this, viewClickSubject)
        savedPostsList.layoutManager = LinearLayoutManager(this)
        savedPostsList.adapter = postsListAdapter

        // debounce passes a click on only after 300 ms with no further click, so two taps 100 ms
        // apart emit just the second. It emits on a timer thread, which is why the result is moved
        // back to the main thread.
        disposables.add(viewClickSubject
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ click ->
                val post = click.post
                // Clicks on any view id other than these five are ignored. A category click passes
                // only the category string on.
                when (click.id) {
                    R.id.postCard -> postClicked(post, click.holder.itemView)
                    R.id.postCardBookmark -> bookmarkClicked(post)
                    R.id.postCardCategory -> categoryClicked(post.category)
                    R.id.postCardLikesCount -> likePost(post)
                    R.id.postCardShareBtn -> shareClicked(post)
                }
            }, Timber::e))

        // startPresenting calls back into showBookmarks, which uses postsListAdapter, so this call
        // has to stay after the adapter is created.
        presenter.startPresenting()
    }

    override fun onResume() {
        super.onResume()
        // A screen view is logged on every resume, not only the first one.
        PBHelper.logEvent(this, TrackScreen.BOOKMARKS, null)
    }

    override fun onDestroy() {
        // Dropping the adapter detaches it from the list, which ends its post-update subscription.
        savedPostsList.adapter = null
        // clear disposes the click subscription but leaves the container usable.
        disposables.clear()
        presenter.clearSubscriptions()
        super.onDestroy()
    }

    override fun showBookmarks(bookmarks: LiveData<PagedList<PBPost>>) {
        // The list shown before stops feeding the adapter.
        this.bookmarks?.removeObservers(this)
        this.bookmarks = bookmarks
        bookmarks.observe(this, Observer { postsListAdapter.submitList(it) })
    }

    override fun postClicked(post: PBPost, sharedElement: View) {
        PostDetailActivity.viewPost(this, post, sharedElement)
    }

    override fun bookmarkClicked(post: PBPost) {
        val properties = Properties()
        properties.putValue("origin", "content card")
        PBHelper.logEvent(this, TrackEvent.POST_BOOKMARK_REMOVED, properties)
        // The list is not edited here. The reloaded list arrives later through showBookmarks.
        presenter.removeBookmark(post)
    }

    override fun shareClicked(post: PBPost) {
        ShareActivity.share(this, post, TrackScreen.BOOKMARKS.value)
    }

    override fun categoryClicked(category: String) {
        TopicPostsActivity.viewTopic(this, category)
    }

    override fun likePost(post: PBPost) {
        presenter.likePost(post)
    }

    /**
     * Saved posts are not counted as impressions.
     */
    override fun notifyPostViewed(post: PBPost) {
    }
}

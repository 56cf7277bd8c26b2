/*
 * Shows the posts of one category named by the launching intent, with pull-to-refresh, a follow
 * button and per-card actions. onCreate injects dependencies, gets TopicPostsViewModel, passes it
 * the category and then observes its LiveData. The post list fills the adapter, updated posts
 * redraw their row, and the follow state sets the button icon. Click events observed on the view
 * model's clickSubject are sent by view id to the PostCallbacks methods below. initUI must run
 * after the view model exists and before the observers, because it builds the adapter and
 * drawables they use.
 */
package com.bravimex.bravimex.ui.main.topic

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.ui.base.PBBaseActivity
import com.bravimex.bravimex.ui.interfaces.PBSlideTransitionAnimationActivity
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity
import com.bravimex.bravimex.ui.main.explore.PostCallbacks
import com.bravimex.bravimex.ui.main.explore.PostsListAdapter
import com.bravimex.bravimex.ui.main.share.ShareActivity
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.constants.TrackEvent
import com.bravimex.bravimex.utils.constants.TrackScreen
import com.bravimex.bravimex.utils.glide.GlideApp
import com.bravimex.bravimex.utils.observeNonNull
import com.segment.analytics.Properties
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.pb_activity_topic_posts.*

class TopicPostsActivity : PBBaseActivity(), PBSlideTransitionAnimationActivity, PostCallbacks {

    companion object {

        /**
         * Intent extra key; onCreate closes the screen when it is absent, and onResume reads it
         * again for screen tracking.
         */
        private const val ARG_CATEGORY = "arg:category"

        fun viewTopic(context: Context, category: String) {
            val intent = Intent(context, TopicPostsActivity::class.java)
            intent.putExtra(ARG_CATEGORY, category)
            context.startActivity(intent)
        }
    }

    // Filled by AndroidInjection.inject in onCreate, so it cannot be read before that call.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: TopicPostsViewModel

    // Created in initUI, which runs only when the category extra is a non-null string.
    private lateinit var postsListAdapter: PostsListAdapter

    private lateinit var followDrawable: Drawable
    private lateinit var unFollowDrawable: Drawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory, which the ViewModelProviders call below needs.
        AndroidInjection.inject(this)

        // Without a category there is nothing to load, so the activity closes before any view
        // setup.
        if (!intent.hasExtra(ARG_CATEGORY)) {
            finish()
            return
        }

        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TopicPostsViewModel::class.java)

        val category = intent.getStringExtra(ARG_CATEGORY)
        // getStringExtra gives null when the extra is not a String; the screen then stays without
        // UI setup or observers.
        if (category != null) {
            initUI()


            // The "Featured" category gets a localized title; any other category name is shown as
            // it stands. It is the activity's title, which the action bar shows in the toolbar
            // instead of the activity's label.
            if(category=="Featured") {
                setTitle(R.string.pb_featured)
            } else {
                title = category
            }

            viewModel.setTopic(category)

            // Each new list replaces the adapter contents and stops the spinner started by the
            // refresh listener.
            viewModel.postsList.observeNonNull(this) { postsList ->
                postsListAdapter.submitList(postsList)
                swipeRefresh.isRefreshing = false
            }

            viewModel.updatedPost.observeNonNull(this) { updatedPost ->
                val index = postsListAdapter.currentList?.indexOf(updatedPost) ?: return@observeNonNull
                postsListAdapter.notifyItemChanged(index)
            }

            // Uses plain observe because a null topic matters here: it hides the follow button.
            viewModel.topicFollowed.observe(this, Observer { topic ->
                if (topic == null) {
                    btnTopicFollow.visibility = View.GONE
                } else {
                    btnTopicFollow.visibility = View.VISIBLE

                    btnTopicFollow.setImageDrawable(
                        if (topic.followed)
                            unFollowDrawable
                        else
                            followDrawable
                    )
                }
            })

            viewModel.clickSubject.observeNonNull(this) { clickEvent ->
                val clickedPost = clickEvent.post
                // View ids not listed here are ignored.
                when (clickEvent.id) {
                    R.id.postCardBookmark -> bookmarkClicked(clickedPost)
                    R.id.postCard -> postClicked(
                        clickedPost,
                        clickEvent.holder.itemView
                    )
                    R.id.postCardLikesCount -> {
                        // After the view model call, the reaction is flipped in place on the post:
                        // 5 likes, not reacted, becomes 6 and reacted, and a second tap returns it
                        // to 5.
                        likePost(clickedPost)

                        val reaction = clickedPost.reactions
                        if (reaction.isReacted) {
                            reaction.number--
                            reaction.isReacted = false
                        } else {
                            reaction.number++
                            reaction.isReacted = true
                        }
                    }
                    R.id.postCardShareBtn -> shareClicked(clickedPost)
                    R.id.postCardCategory -> categoryClicked(clickedPost.category)
                }
            }
        }
    }

    // Logs a screen view each time the screen returns to the foreground, with the topic name as a
    // property.
    override fun onResume() {
        super.onResume()

        val category = intent.getStringExtra(ARG_CATEGORY)
        category?.let {
            val properties = Properties()
            properties.putValue("topic_name", category)
            PBHelper.logEvent(this, TrackScreen.SINGLE_TOPIC, properties)
        }
    }

    override fun onDestroy() {
        // Dropping the adapter detaches it from the list, which ends its post-update subscription.
        postsListView.adapter = null
        super.onDestroy()
    }

    // New screen slides in from the right while the previous one fades out; the exit transition
    // reverses this.
    override fun enterSlideTransition() {
        overridePendingTransition(R.anim.enter_from_right, android.R.anim.fade_out)
    }

    override fun exitSlideTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.exit_to_right)
    }

    override fun layoutRes(): Int = R.layout.pb_activity_topic_posts

    private fun initUI() {
        // Using the toolbar as action bar is what makes the title set in onCreate appear there.
        setSupportActionBar(pb_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Needs viewModel already set, since clicks from the adapter go to its viewClickSubject.
        postsListAdapter =
            PostsListAdapter(GlideApp.with(this), this, viewModel.viewClickSubject)

        // A span count of 2 gives a two-column staggered grid; 1 gives a plain vertical list.
        val spanCount = resources.getInteger(R.integer.pb_posts_grid_span)
        val layoutManager: RecyclerView.LayoutManager =
            if (spanCount > 1) {
                StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL).apply {
                    gapStrategy =
                        StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS //Preventing gaps in the grid layout, even when the item size is different
                }
            } else {
                LinearLayoutManager(this)
            }

        postsListView.layoutManager = layoutManager
        postsListView.adapter = postsListAdapter
        // appBarElevation is initialized during construction, so it is ready here even though it
        // is declared at the end of the class.
        postsListView.addOnScrollListener(appBarElevation)

        swipeRefresh.setOnRefreshListener {
            viewModel.refreshList()
        }

        // Loaded once so the follow observer only swaps between the two drawables.
        followDrawable =  ContextCompat.getDrawable(this,R.drawable.ic_follow)!!
        unFollowDrawable = ContextCompat.getDrawable(this,R.drawable.ic_following)!!

        btnTopicFollow.setOnClickListener {
            viewModel.toggleFollow()
        }
    }


    override fun postClicked(post: PBPost, sharedElement: View) {
        PostDetailActivity.viewPost(this, post, sharedElement)
    }

    override fun bookmarkClicked(post: PBPost) {
        // The event follows the state before the toggle: an already bookmarked post logs a
        // removal.
        val event = if (post.isBookmarked) {
            TrackEvent.POST_BOOKMARK_REMOVED
        } else {
            TrackEvent.POST_BOOKMARK
        }

        val properties = Properties()
        properties.putValue("origin", "content card")
        PBHelper.logEvent(this, event, properties)
        viewModel.bookmarkPost(post)
    }

    override fun shareClicked(post: PBPost) {
        // Passes the toolbar title, or an empty string when the title is null.
        ShareActivity.share(this, post, findViewById<Toolbar>(R.id.pb_toolbar).title?.toString()?:"")
    }

    override fun categoryClicked(category: String) {
        // Opens another instance of this screen for the tapped category on top of this one.
        viewTopic(this, category)
    }

    override fun likePost(post: PBPost) {
        viewModel.likePost(post)
    }

    override fun notifyPostViewed(post: PBPost) {
        viewModel.addPostImpression(post)
    }

    private val appBarElevation = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Activated while scrolling down or whenever the list is away from the top: dy -3 at
            // offset 0 gives false, dy -3 at offset 120 gives true.
            appBarLayout.isActivated = dy > 0 || recyclerView.computeVerticalScrollOffset() != 0
        }
    }
}

/*
 * Shows the main feed as a list of post sections, refreshed by pull-to-refresh and by the view
 * model's subscription, which starts on each resume and stops in onStop. hookUpViewModel injects
 * dependencies, builds the FeedViewModel and the FeedListAdapter, and observes three streams. Feed
 * sections fill the adapter, the admin flag shows or hides a menu item, and click events are
 * routed by view id to the handlers below. Those handlers open detail, share, topic and management
 * screens, or pass bookmark, like and impression actions back to the view model.
 */
package com.bravimex.bravimex.ui.main.feed

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.ui.main.BasePageFragment
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsActivity
import com.bravimex.bravimex.ui.main.share.ShareActivity
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestActivity
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.VersionUtils
import com.bravimex.bravimex.utils.constants.TrackEvent
import com.bravimex.bravimex.utils.constants.TrackScreen
import com.bravimex.bravimex.utils.glide.GlideApp
import com.bravimex.bravimex.utils.observeNonNull
import com.bravimex.bravimex.utils.vertical
import com.segment.analytics.Properties
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FeedFragment : BasePageFragment(), FeedCallbacks {
    override fun getLayoutResId() = R.layout.pb_fragment_feed

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: FeedViewModel
    private lateinit var feedListAdapter: FeedListAdapter

    private var adminMenuItem: MenuItem? = null

    /**
     * Jumps without animation to the first section; requireView throws if the fragment has no view
     * at this point.
     */
    override fun scrollToTop() {
        val outputListView = requireView().findViewById<RecyclerView>(R.id.feedListView)
        outputListView.scrollToPosition(0)
    }

    override fun hookUpViewModel() {
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FeedViewModel::class.java)
        // Rows get this fragment as their FeedCallbacks and also push clicks into
        // viewModel.viewClickSubject.
        feedListAdapter = FeedListAdapter(GlideApp.with(this), this, viewModel.viewClickSubject)
        viewModel.feedSections.observeNonNull(this) { data ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // loading must be cleared before sections is assigned, because only the sections
            // setter calls notifyDataSetChanged. In the reverse order the redraw would still use
            // the shimmer count of 4, and the later loading change would leave the list stale.
            feedListAdapter.loading = false
            feedListAdapter.sections = data
        }
        viewModel.isAdmin.observeNonNull(this) { isAdmin ->
            adminMenuItem?.let { it.isVisible = isAdmin }
        }
        viewModel.clickSubject.observeNonNull(this) { clickSubject ->
            val post = clickSubject.post
            // Ids not listed here are ignored.
            when(clickSubject.id) {
                R.id.postActionsLayout -> {
                    postClicked(post, clickSubject.holder.itemView)
                }
                R.id.share_button -> {
                    shareClicked(post)
                }
                R.id.bookmarkView -> {
                    bookmarkClicked(post)
                }
                R.id.button_category -> {
                    categoryClicked(post.category)
                }
                R.id.reactionView -> {
                    likePost(post)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener {
                viewModel.refreshList()
            }
        requireView().findViewById<RecyclerView>(R.id.feedListView).apply {
            vertical()
            // feedListAdapter is lateinit, so hookUpViewModel must have run before this point or
            // this access throws.
            adapter = feedListAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_feed, menu)
        adminMenuItem = menu.findItem(R.id.action_admin)
        // Covers an isAdmin value that arrived before the menu existed, when the observer had no
        // item to update.
        viewModel.isAdmin.value?.let { isAdmin -> adminMenuItem?.isVisible = isAdmin }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_admin -> {
                activity?.let {
                    val intent = Intent(it, ManagerSuggestActivity::class.java)
                    // Scene transition options are only built when VersionUtils.isAtLeastL()
                    // holds; otherwise the activity starts with a null options bundle.
                    val bundle = if (VersionUtils.isAtLeastL()) ActivityOptions.makeSceneTransitionAnimation(it).toBundle() else null
                    ActivityCompat.startActivity(it, intent, bundle)
                    true
                } ?: return false
            }
            R.id.action_filter -> {
                manageTopics()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun postClicked(post: PBPost, sharedElement: View) {
        activity?.let {
            PostDetailActivity.viewPost(it, post)
        }
    }

    override fun bookmarkClicked(post: PBPost) {
        // The event is picked from the bookmark state before the toggle. A post with isBookmarked
        // true logs POST_BOOKMARK_REMOVED, and only then is bookmarkPost called.
        val event = if (post.isBookmarked) TrackEvent.POST_BOOKMARK_REMOVED else TrackEvent.POST_BOOKMARK
        val properties = Properties()
        properties["origin"] = "content card"
        PBHelper.logEvent(requireContext(), event, properties)
        viewModel.bookmarkPost(post)
    }

    override fun shareClicked(post: PBPost) {
        ShareActivity.share(requireActivity(), post, TrackScreen.FEED.value)
    }

    override fun categoryClicked(category: String) {
        TopicPostsActivity.viewTopic(requireActivity(), category)
    }

    override fun manageTopics() {
        val intent = Intent(requireActivity(), ManageTopicsActivity::class.java)
        startActivity(intent)
    }

    override fun likePost(post: PBPost) {
        viewModel.likePost(post)
    }

    override fun onResume() {
        super.onResume()
        // The subscription is started on every resume and released in onStop, so feed updates stop
        // once the fragment is stopped.
        viewModel.subscribe()
    }

    override fun onStop() {
        viewModel.unSubscribe()
        super.onStop()
    }

    override fun notifyPostViewed(post: PBPost) {
        // Forwards each impression report from a row to the view model.
        viewModel.addPostImpression(post)
    }
}

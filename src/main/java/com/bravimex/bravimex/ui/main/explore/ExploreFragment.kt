/*
 * Shows a paged feed of posts with a search card, pull-to-refresh and a filter menu.
 * hookUpViewModel injects dependencies, gets the ExploreViewModel, builds the adapter and
 * subscribes to the list, updated-post and click streams. onViewCreated reads the lateinit
 * viewModel and postsListAdapter, so hookUpViewModel must already have run or it throws. Card
 * clicks travel through the view model's click subject and come back into this fragment's
 * PostCallbacks methods. The filter icon state is shared by the contentFiltered observer and
 * onCreateOptionsMenu through filterMenuItem and showFilter, because either of them may run first.
 */
package com.bravimex.bravimex.ui.main.explore

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.PostQuery
import com.bravimex.bravimex.ui.main.BasePageFragment
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListFragment
import com.bravimex.bravimex.ui.main.share.ShareActivity
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity
import com.bravimex.bravimex.ui.search.PBSearchActivity
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.constants.TrackEvent
import com.bravimex.bravimex.utils.constants.TrackScreen
import com.bravimex.bravimex.utils.glide.GlideApp
import com.bravimex.bravimex.utils.observeNonNull
import com.segment.analytics.Properties
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.pb_fragment_explore.*
import javax.inject.Inject

class ExploreFragment : BasePageFragment(), PostCallbacks {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: ExploreViewModel
    private lateinit var postsListAdapter: PostsListAdapter
    private var filterMenuItem: MenuItem? = null
    /**
     * Set to true only when filtered content is reported before the menu exists.
     * onCreateOptionsMenu consumes it and resets it to null.
     */
    private var showFilter: Boolean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning false leaves the touch unconsumed, so the card's own touch handling still runs
        // after the search screen is launched.
        searchCard.setOnTouchListener(View.OnTouchListener { _, _ ->
            PBSearchActivity.launch(requireActivity(), searchCard)
            false
        })

        swipeRefresh.setOnRefreshListener {
            viewModel.refreshList()
        }

        // Set the layout manager
        val spanCount = resources.getInteger(R.integer.pb_posts_grid_span)
        // The span count comes from resources: a value of 2 gives a two-column staggered grid, and
        // 1 gives a plain single-column linear list.
        val layoutManager = when (spanCount > 1) {
            true -> StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL).apply {
                // This lets the grid move items between columns to close gaps left when items
                // change size.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
            false -> LinearLayoutManager(context)
        }

        postsListView.run {
            this.layoutManager = layoutManager
            adapter = postsListAdapter
            addOnScrollListener(SearchViewScrollListener(searchCard))
        }

        // The adapter is a field that outlives the view, so a recreated view that still holds a
        // list skips the reload. A load happens only while the adapter is empty.
        if (postsListAdapter.itemCount == 0) {
            viewModel.refreshList()
        }

        viewModel.contentFiltered.observeNonNull(this@ExploreFragment) { contentFiltered ->
            filterMenuItem?.setIcon(
                if (contentFiltered) R.drawable.icon_menu_filtered
                else R.drawable.icon_menu_filter
            )

            // Menu not created yet: apply the filtered icon once it is
            if (filterMenuItem == null && contentFiltered) {
                showFilter = true
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.pb_fragment_explore

    // Hook up LiveData so the UI updates when the observed data changes
    override fun hookUpViewModel() {
        // Injection must come first because the next statement reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(ExploreViewModel::class.java)

        postsListAdapter = PostsListAdapter(
            GlideApp.with(this),
            this,
            viewModel.viewClickSubject
        )

        // Each new paged list, whether from a swipe, a filter change or the first load, clears the
        // refresh spinner before it is diffed into the adapter.
        viewModel.postsList.observe(this, Observer<PagedList<PBPost>> {
            swipeRefresh.isRefreshing = false
            postsListAdapter.submitList(it)
        })

        viewModel.updatedPost.observe(this, Observer {
            it?.let { updatedPost ->
                postsListAdapter.currentList?.let { currentList ->
                    val updatedIndex = currentList.indexOf(updatedPost)
                    // The row is found by equality with the updated post in the current list, and
                    // only that row is redrawn.
                    postsListAdapter.notifyItemChanged(updatedIndex)
                }
            }
        })

        // The view id of the tapped child picks the action, and each action goes to the matching
        // PostCallbacks method. Ids not listed here are ignored.
        viewModel.clickSubject.observeNonNull(this@ExploreFragment, { viewClick ->

            when (viewClick.id) {
                R.id.postCardLikesCount -> likePost(viewClick.post)
                R.id.postCardBookmark -> bookmarkClicked(viewClick.post)
                R.id.postCardShareBtn -> shareClicked(viewClick.post)
                R.id.postCardCategory -> categoryClicked(viewClick.post.category)
                R.id.postCard -> postClicked(viewClick.post, viewClick.holder.itemView)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_explore, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)
        // Applying the icon here and then clearing the flag makes the pending filtered icon apply
        // once.
        if (showFilter == true) {
            filterMenuItem?.setIcon(R.drawable.icon_menu_filtered)
            showFilter = null
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * This is handed to the filter sheet, which calls it with the chosen query to reload the list
     * under those filters.
     */
    val filtersChosen: (PostQuery) -> Unit = { viewModel.refreshList(it) }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                val filtersFragmentDialog = FiltersListFragment.newInstance(filtersChosen)
                // A sheet the system recreates reaches this screen again through its target.
                filtersFragmentDialog.setTargetFragment(this, 0)
                // With no fragment manager, the code throws instead of showing the sheet.
                filtersFragmentDialog.show(fragmentManager ?: throw NullPointerException(), filtersFragmentDialog.tag)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun postClicked(post: PBPost, sharedElement: View) {
        activity?.let { PostDetailActivity.viewPost(it, post, sharedElement) }
    }

    override fun bookmarkClicked(post: PBPost) {
        // The event is chosen from the bookmark state before the view model toggles it, so an
        // already bookmarked post logs a removal.
        val event = if (post.isBookmarked) TrackEvent.POST_BOOKMARK_REMOVED else TrackEvent.POST_BOOKMARK
        val properties = Properties().apply { putValue("origin", "content card") }
        context?.let { PBHelper.logEvent(it, event, properties) }
        viewModel.bookmarkPost(post)
    }

    override fun shareClicked(post: PBPost) {
        activity?.let {
            ShareActivity.share(it, post, TrackScreen.EXPLORE.value)
        }
    }

    override fun categoryClicked(category: String) {
        activity?.let {
            TopicPostsActivity.viewTopic(it, category)
        }
    }

    override fun likePost(post: PBPost) {
        viewModel.likePost(post)
    }

    override fun onDestroyView() {
        // Dropping the adapter detaches it from the list, which ends its post-update subscription.
        postsListView.adapter = null
        super.onDestroyView()
    }

    override fun scrollToTop() {
        // The list jumps straight to the first item without a smooth scroll.
        postsListView.scrollToPosition(0)
    }

    override fun notifyPostViewed(post: PBPost) {
        // A viewed post is passed to the view model, which records an impression for it.
        viewModel.addPostImpression(post)
    }
}

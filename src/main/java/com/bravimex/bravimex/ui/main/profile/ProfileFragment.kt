/*
 * Shows a user's avatar, name, username and company above a horizontal, snapping list of
 * bookmarked posts, all fed by ProfileViewModel. hookUpViewModel injects dependencies, gets the
 * view model, builds the adapter and observes the profile, the bookmark list and post-card clicks.
 * initialize then attaches that adapter and the bookmarks button to the views, so hookUpViewModel
 * has to run first because postListAdapter is lateinit. Card clicks are routed to this fragment's
 * PostCallbacks methods, and onResume asks the view model to subscribe.
 */
package com.bravimex.bravimex.ui.main.profile

import android.content.Intent
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.ui.custom.GravitySnapHelper
import com.bravimex.bravimex.ui.main.BasePageFragment
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity
import com.bravimex.bravimex.ui.main.explore.PostCallbacks
import com.bravimex.bravimex.ui.main.feed.vh.PostsAdapter
import com.bravimex.bravimex.ui.main.saved.SavedPostsActivity
import com.bravimex.bravimex.ui.main.share.ShareActivity
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity
import com.bravimex.bravimex.ui.settings.SettingsActivity
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.constants.TrackEvent
import com.bravimex.bravimex.utils.constants.TrackScreen
import com.bravimex.bravimex.utils.glide.GlideApp
import com.bravimex.bravimex.utils.horizontal
import com.bravimex.bravimex.utils.observeNonNull
import com.segment.analytics.Properties
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.pb_fragment_profile.view.*
import javax.inject.Inject

class ProfileFragment : BasePageFragment(), PostCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ProfileViewModel
    private lateinit var postListAdapter: PostsAdapter

    override fun hookUpViewModel() {
        // Injection must come before the next line, because reading the lateinit viewModelFactory
        // earlier throws.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so the same ProfileViewModel instance is reused across
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)

        // Starts empty; the bookmarksList observer below fills it. The adapter gets this fragment
        // as its callbacks and the view model's viewClickSubject.
        postListAdapter = PostsAdapter(listOf(), GlideApp.with(this), this, viewModel.viewClickSubject)

        // Placeholder and error share one drawable, so a missing and a failing picture look the
        // same.
        viewModel.userProfile.observeNonNull(this) { user ->
            GlideApp.with(this)
                    .load(user.picture)
                    .placeholder(R.drawable.ic_player)
                    .error(R.drawable.ic_player)
                    .circleCrop()
                    .into(view!!.profileAvatar)

            view!!.profileName.text = user.fullName
            // The username is what goes into the email field.
            view!!.profileEmail.text = user.username
            view!!.profileCompany.text = user.company
        }

        viewModel.bookmarksList.observeNonNull(this) { posts ->
            postListAdapter.posts = posts
            // The whole list is replaced, so the full data set is refreshed.
            postListAdapter.notifyDataSetChanged()
        }

        // Clicks are dispatched by the id of the clicked view inside the post card
        viewModel.clickSubject.observeNonNull(this) { click ->
            val post = click.post
            // With no else branch, clicks on any other id do nothing.
            when (click.id) {
                // The card's root view goes along as the shared element for the detail transition.
                R.id.postActionsLayout -> postClicked(post, click.holder.itemView)
                R.id.bookmarkView -> bookmarkClicked(post)
                2131362718 -> categoryClicked(post.category)
                R.id.reactionView -> likePost(post)
                R.id.share_button -> shareClicked(post)
            }
        }
    }

    override fun initialize() {
        super.initialize()

        view!!.bookmarksView.setOnClickListener {
            val intent = Intent(context, SavedPostsActivity::class.java)
            activity?.startActivity(intent)
        }

        view!!.bookmarksList.horizontal()
        // Snaps cards to the start edge when scrolling stops.
        val snapHelper = GravitySnapHelper(Gravity.START)
        snapHelper.attachToRecyclerView(view!!.bookmarksList)

        view!!.bookmarksList.adapter = postListAdapter
        // Keeps this list out of the parent's nested scrolling.
        view!!.bookmarksList.isNestedScrollingEnabled = false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_profile, menu)
    }

    /**
     * Returning true consumes the settings item; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.pb_action_settings -> {
                    val intent = Intent(context, SettingsActivity::class.java)
                    startActivity(intent)
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun getLayoutResId(): Int {
        return R.layout.pb_fragment_profile
    }

    override fun postClicked(post: PBPost, sharedElement: View) {
        activity?.let {
            PostDetailActivity.viewPost(it, post, sharedElement)
        }
    }

    override fun shareClicked(post: PBPost) {
        ShareActivity.share(requireActivity(), post, TrackScreen.PROFILE.value)
    }

    override fun bookmarkClicked(post: PBPost) {
        // The event is chosen from the state before removal, so a bookmarked post logs
        // POST_BOOKMARK_REMOVED and any other logs POST_BOOKMARK.
        val event = if (post.isBookmarked) TrackEvent.POST_BOOKMARK_REMOVED else TrackEvent.POST_BOOKMARK
        val props = Properties().apply {
            putValue("origin", "content card")
        }
        // Logging is skipped while the fragment has no context.
        context?.let {
            PBHelper.logEvent(it, event, props)
        }
        // The card is removed from the adapter first, so the list changes before the view model's
        // bookmark update.
        postListAdapter.removePost(post)
        viewModel.removeBookmark(post)
    }

    override fun categoryClicked(category: String) {
        TopicPostsActivity.viewTopic(requireContext(), category)
    }

    override fun likePost(post: PBPost) {
        viewModel.likePost(post)
    }

    override fun notifyPostViewed(post: PBPost) {
        viewModel.addPostImpression(post)
    }

    /**
     * Left empty, so scroll-to-top requests do nothing on this page.
     */
    override fun scrollToTop() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        viewModel.subscribe()
    }

    override fun onDestroyView() {
        // Dropping the adapter detaches it from the list, which ends its post-update subscription.
        view?.bookmarksList?.adapter = null
        super.onDestroyView()
    }
}

/*
 * Shows a horizontally scrolling row of featured posts that snaps to the start edge, for use
 * inside the feed list. The inner list is set up once when the holder is created. Each bind either
 * passes the new posts to the adapter already attached or, on first bind, creates that adapter. It
 * also makes the title report a "Featured" category click.
 */
package com.bravimex.bravimex.ui.main.feed.vh

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.ui.custom.GravitySnapHelper
import com.bravimex.bravimex.ui.main.explore.PostCallbacks
import com.bravimex.bravimex.utils.horizontal
import com.bravimex.bravimex.utils.inflateView
import com.bravimex.bravimex.utils.glide.GlideRequests

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.pb_feed_featured_posts.view.*

class FeaturedPostsHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

  companion object {
    fun inflate(parent: ViewGroup) = FeaturedPostsHolder(inflateView(R.layout.pb_feed_featured_posts, parent, false))
  }

  init {
    containerView.featuredPostsListView.horizontal()
    // Nested scrolling is off, so this inner horizontal list stays out of the enclosing list's
    // nested scroll handling.
    containerView.featuredPostsListView.setNestedScrollingEnabled(false)
    GravitySnapHelper(Gravity.START)
        .attachToRecyclerView(containerView.featuredPostsListView)
  }

  fun bind(
    posts: List<PBPost>,
    glide: GlideRequests,
    postCallbacks: PostCallbacks
  ) {
    // A recycled holder keeps its adapter, so only the post list is swapped in and redrawn. The
    // glide and postCallbacks from the first bind stay in use.
    if (containerView.featuredPostsListView.adapter is FeaturedPostsAdapter) {
      (containerView.featuredPostsListView.adapter as FeaturedPostsAdapter).posts = posts
      (containerView.featuredPostsListView.adapter as FeaturedPostsAdapter).notifyDataSetChanged()
    } else {
      containerView.featuredPostsListView.adapter =
          FeaturedPostsAdapter(posts, glide, postCallbacks)
    }
    containerView.categoryTitle.setOnClickListener { postCallbacks.categoryClicked("Featured") }
  }
}

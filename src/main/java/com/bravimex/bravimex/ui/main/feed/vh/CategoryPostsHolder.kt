/*
 * Shows one feed section: a title above a horizontal list of that section's posts that snaps to
 * the start edge. The list's PostsAdapter is created on the first bind and reused on later binds,
 * which only swap its posts. Title taps go to postCallbacks, while the click subject is handed
 * down to each PostsAdapter it creates.
 */
package com.bravimex.bravimex.ui.main.feed.vh

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bravimex.bravimex.R
import com.bravimex.bravimex.ui.custom.GravitySnapHelper
import com.bravimex.bravimex.ui.main.explore.PostCallbacks
import com.bravimex.bravimex.ui.main.explore.PostClickSubject
import com.bravimex.bravimex.ui.main.feed.CategoryPosts
import com.bravimex.bravimex.utils.horizontal
import com.bravimex.bravimex.utils.inflateView
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.constants.TrackScreen
import com.bravimex.bravimex.utils.glide.GlideRequests

import io.reactivex.subjects.PublishSubject

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.pb_feed_category_posts.view.*

class CategoryPostsHolder(
    override val containerView: View,
    private val postCallbacks: PostCallbacks,
    val viewClickSubject: PublishSubject<PostClickSubject>
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    init {
        containerView.categoryPostsListView.apply {
            horizontal()
            // Keeps the horizontal list out of nested scrolling with the outer feed list.
            isNestedScrollingEnabled = false
        }
        // Created once per holder in init, so snapping is attached once and survives rebinds.
        val snapHelperStart: SnapHelper = GravitySnapHelper(Gravity.START)
        snapHelperStart.attachToRecyclerView(containerView.categoryPostsListView)
    }

    companion object {
        fun inflate(
            parent: ViewGroup, postCallbacks: PostCallbacks,
            viewClickSubject: PublishSubject<PostClickSubject>
        ): CategoryPostsHolder = CategoryPostsHolder(
            inflateView(R.layout.pb_feed_category_posts, parent, false),
            postCallbacks, viewClickSubject
        )
    }

    fun bind(section: CategoryPosts, glide: GlideRequests) {
        // A string resource id takes precedence over the plain category text; for example, a
        // section whose categoryRes is R.string.pb_latest gets its title from resources, not from
        // section.category.
        val category = section.categoryRes?.run {
            itemView.resources.getString(this)
        } ?: section.category

        containerView.categoryTitle.setTitle(category)

        // An existing PostsAdapter is refilled rather than replaced, keeping the nested list's
        // adapter across rebinds; notifyDataSetChanged redraws every item because no diff is
        // computed.
        when (val adapter = containerView.categoryPostsListView.adapter) {
            is PostsAdapter -> {
                adapter.posts = section.posts
                adapter.notifyDataSetChanged()
            }
            else -> {
                containerView.categoryPostsListView.adapter = PostsAdapter(
                    section.posts, glide,
                    postCallbacks, viewClickSubject
                )
            }
        }

        containerView.categoryTitle.setOnClickListener {
            // An empty title makes the tap do nothing, and the latest-screen event is logged only
            // for the section built from R.string.pb_latest.
            if (category.isNotEmpty()) {
                postCallbacks.categoryClicked(category)

                val categoryRes = section.categoryRes
                if (categoryRes != null && categoryRes == R.string.pb_latest)
                    PBHelper.logEvent(it.context, TrackScreen.LATEST, null)
            }
        }
    }
}

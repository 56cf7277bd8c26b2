/*
 * Renders one topic row, either as a shimmering loading placeholder through bind() or as a filled
 * row through bind(topic). Both overloads drive the same shimmer layout, so a recycled holder can
 * switch from placeholder to real content.
 */
package com.bravimex.bravimex.ui.main.feed.manage.vh

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.Topic
import com.bravimex.bravimex.utils.inflateView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.pb_my_topic_item.view.*

class TopicHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    companion object {
        fun inflate(parent: ViewGroup): TopicHolder =
            TopicHolder(inflateView(R.layout.pb_my_topic_item, parent, false))
    }

    // Resolved once per holder and reused for every unfollowed topic bound to it; getDrawable
    // returns null if the resource cannot be loaded.
    private val addCircleDrawable: Drawable? =
        ContextCompat.getDrawable(containerView.context, R.drawable.ic_follow)

    fun bind() {
        containerView.shimmerLayout.visibility = View.VISIBLE
        containerView.shimmerLayout.startShimmer()
    }

    fun bind(topic: Topic) {
        // The shimmer is stopped only if running, so binding a row that never showed the
        // placeholder skips the stop call.
        containerView.shimmerLayout.visibility = View.GONE
        if (containerView.shimmerLayout.isShimmerStarted)
            containerView.shimmerLayout.stopShimmer()

        containerView.content.visibility = View.VISIBLE
        containerView.topicTitle.text = topic.category.name
        containerView.topicCount.text = "${topic.numOfPosts}"

        // Each branch sets both the icon and the handle, so a recycled row never keeps the other
        // state's handle visibility.
        if (topic.followed) {
            containerView.topicIcon.setImageResource(R.drawable.ic_following)
            containerView.handle.visibility = View.VISIBLE
        } else {
            containerView.topicIcon.setImageDrawable(addCircleDrawable)
            containerView.handle.visibility = View.GONE
        }
    }
}

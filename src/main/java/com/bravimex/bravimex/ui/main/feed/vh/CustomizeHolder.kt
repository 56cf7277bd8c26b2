/*
 * Feed row holding a single customize button whose tap opens topic management through
 * FeedCallbacks.manageTopics(); the button has no listener until bind() is called.
 */
package com.bravimex.bravimex.ui.main.feed.vh

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravimex.bravimex.R
import com.bravimex.bravimex.ui.main.feed.FeedCallbacks
import com.bravimex.bravimex.utils.inflateView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.pb_feed_manage_posts_item.view.*

class CustomizeHolder(
    override val containerView: View,
    private val callbacks: FeedCallbacks
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    companion object {
        fun inflate(parent: ViewGroup, feedCallbacks: FeedCallbacks): CustomizeHolder =
            CustomizeHolder(
                inflateView(R.layout.pb_feed_manage_posts_item, parent, false),
                feedCallbacks
            )
    }

    fun bind() {
        // Set again on every bind, replacing the previous listener, so rebinding a recycled row
        // never stacks handlers.
        containerView.btnCustomize.setOnClickListener {
            callbacks.manageTopics()
        }
    }
}

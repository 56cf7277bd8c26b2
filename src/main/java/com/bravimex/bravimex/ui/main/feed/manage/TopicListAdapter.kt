/*
 * Drives a RecyclerView of topics. It shows four placeholder rows until topics is first assigned,
 * then one row per topic. Stable ids switch from the row position to the category id once real
 * data arrives. An icon tap sends a follow or unfollow request through TopicsCallback, and a row
 * tap calls viewTopic. onItemMove reorders topics in place as rows are moved.
 */
package com.bravimex.bravimex.ui.main.feed.manage

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.Topic
import com.bravimex.bravimex.ui.main.feed.manage.vh.TopicHolder
import com.bravimex.bravimex.ui.widgets.helpers.ItemTouchHelperAdapter
import java.util.Collections

class TopicListAdapter(
        private val topicsCallback: TopicsCallback) : RecyclerView.Adapter<TopicHolder>(), ItemTouchHelperAdapter {

    init {
        setHasStableIds(true)
    }

    /**
     * Starts true and is cleared by the first assignment to topics; nothing sets it back.
     */
    private var shimmering = true

    var topics: List<Topic> = emptyList()
        set(value) {
            field = value
            shimmering = false
            notifyDataSetChanged()
        }

    /**
     * Placeholder rows use their position as the id. Real rows use the category id, so that id
     * must be unique within the list.
     */
    override fun getItemId(position: Int): Long {
        return if (!shimmering) {
            val topic = topics[position]
            topic.category.id.toLong()
        } else position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicHolder {
        return TopicHolder.inflate(parent)
    }

    override fun getItemCount(): Int {
        // Four placeholder rows are shown while loading.
        return if (shimmering) 4 else topics.size
    }

    override fun onBindViewHolder(holder: TopicHolder, position: Int) {
        if (shimmering) {
            // The no-argument bind draws a placeholder row.
            holder.bind()
            return
        }

        val topic = topics[position]
        holder.bind(topic)

        val topicBtn = holder.containerView.findViewById<AppCompatImageButton>(R.id.topicIcon)
        topicBtn.setOnClickListener {
            // The topic captured at bind time decides between unfollow and follow, based on its
            // followed flag when tapped.
            if (topic.followed) {
                topicsCallback.unFollowTopic(topic)
            } else {
                topicsCallback.followTopic(topic)
            }
        }

        holder.itemView.setOnClickListener {
            topicsCallback.viewTopic(topic)
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Adjacent swaps shift the moved item step by step. Example: moving 0 to 2 swaps (0,1)
        // then (1,2), so the first item ends at index 2 and the others move up one.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(topics, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(topics, i, i - 1)
            }
        }

        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Dismissing a row has no effect.
     */
    override fun onItemDismiss(position: Int) {
    }
}

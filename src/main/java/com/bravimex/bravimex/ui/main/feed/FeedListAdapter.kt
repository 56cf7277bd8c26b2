/*
 * Adapts the feed's section list for a RecyclerView with four row kinds. While loading is true it
 * shows four shimmer placeholders; afterwards it shows one row per CategoryPosts section plus a
 * trailing footer. getItemViewType picks the kind, onCreateViewHolder maps it to a holder, and
 * onBindViewHolder binds by holder class. The owner must set loading before sections, since only
 * the sections setter triggers a redraw.
 */
package com.bravimex.bravimex.ui.main.feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravimex.bravimex.ui.main.explore.PostClickSubject
import com.bravimex.bravimex.ui.main.feed.vh.CategoryPostsHolder
import com.bravimex.bravimex.ui.main.feed.vh.CustomizeHolder
import com.bravimex.bravimex.ui.main.feed.vh.FeaturedPostsHolder
import com.bravimex.bravimex.ui.main.feed.vh.ShimmerHolder
import com.bravimex.bravimex.utils.glide.GlideRequests
import io.reactivex.subjects.PublishSubject

class FeedListAdapter(private val glide: GlideRequests,
                      private val feedCallbacks: FeedCallbacks,
                      private val viewClickSubject: PublishSubject<PostClickSubject>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged; getItemId supplies
        // them.
        setHasStableIds(true)
    }

    var loading = true
    var sections: List<CategoryPosts> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Example with three sections, none featured: position 3 is the footer with id 0, position 1
     * gets id 2, and positions 0 and 2 use their category's hash code. Any featured section gets
     * id 1.
     */
    override fun getItemId(position: Int): Long {
        return if (loading) {
            position.toLong()
        } else {
            if (position == itemCount - 1) {
                0
            } else if (sections[position].featured) {
                1
            } else if (position == 1) {
                2
            } else {
                sections[position].category.hashCode().toLong()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (loading) {
            SECTION_SHIMMER
        } else {
            // The footer test comes first because position itemCount - 1 equals sections.size and
            // would be out of range for sections.
            if (position == itemCount - 1) {
                SECTION_FOOTER
            } else if (sections[position].featured) {
                SECTION_FEATURED
            } else {
                SECTION_CATEGORY
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            SECTION_SHIMMER -> ShimmerHolder.inflate(parent)
            SECTION_CATEGORY -> CategoryPostsHolder.inflate(parent, feedCallbacks, viewClickSubject)
            SECTION_FEATURED -> FeaturedPostsHolder.inflate(parent)
            else -> CustomizeHolder.inflate(parent, feedCallbacks)
        }
    }

    override fun getItemCount(): Int {
        return if (loading) {
            4
        } else {
            // The footer adds one extra row, so an empty sections list still shows the footer
            // alone.
            sections.size + 1 // footer
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryPostsHolder) {
            holder.bind(sections[position], glide)
        } else if (holder is FeaturedPostsHolder) {
            // Binds the first featured section found rather than sections[position]; with none,
            // the holder is left unbound.
            sections
                .firstOrNull { it.featured }?.let {
                    holder.bind(it.posts, glide, feedCallbacks)
                }
        } else if (holder is CustomizeHolder) {
            holder.bind()
        } else if (holder is ShimmerHolder) {
            holder.bind()
        }
    }

    companion object {
        private const val SECTION_SHIMMER = 0
        private const val SECTION_CATEGORY = 1
        private const val SECTION_FEATURED = 2
        private const val SECTION_FOOTER = 3
    }
}

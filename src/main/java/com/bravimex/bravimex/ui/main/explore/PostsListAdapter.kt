/*
 * Shows a paged list of posts as cards, and sends clicks on five controls of each card into the
 * shared `viewClickSubject`. Each click carries the clicked view's id, the holder and the post.
 * Each bind also reports the post to `postCallbacks.notifyPostViewed`. Separately, the adapter
 * listens on the `RxBus` for `UpdatePostEvent`s and patches the matching loaded post in place,
 * then redraws its row. That subscription is opened at construction and dropped on detach. It is
 * opened again on the next attach.
 */
package com.bravimex.bravimex.ui.main.explore

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.event.UpdatePostEvent
import com.bravimex.bravimex.sdk.rx.RxBus
import com.bravimex.bravimex.ui.main.explore.vh.PostHolder
import com.bravimex.bravimex.ui.widgets.FontTextView
import com.bravimex.bravimex.utils.glide.GlideRequests
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class PostsListAdapter(
    private val glide: GlideRequests,
    private val postCallbacks: PostCallbacks,
    private val viewClickSubject: PublishSubject<PostClickSubject>,
    private val mini: Boolean = false,
    private val showTopics: Boolean = true
) :
    PagedListAdapter<PBPost, PostHolder>(PostsListAdapter.PostsDiffCallback) {
    /**
     * Holds the bus subscription; it is cleared when the adapter is detached from its list.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        val PostsDiffCallback = object :
            DiffUtil.ItemCallback<PBPost>() {
            // Identity is the post id alone, so a post whose fields change keeps its row and is
            // redrawn rather than moved.
            override fun areItemsTheSame(oldItem: PBPost, newItem: PBPost): Boolean {
                return oldItem.id == newItem.id
            }

            // Only the bookmark flag and the reaction state and count are compared. A new list
            // whose posts differ only in other fields, such as comments, is treated as unchanged.
            override fun areContentsTheSame(oldItem: PBPost, newItem: PBPost): Boolean {
                return areItemsTheSame(oldItem, newItem)
                    && oldItem.isBookmarked == newItem.isBookmarked
                    && oldItem.reactions?.isReacted == newItem.reactions?.isReacted
                    && oldItem.reactions?.number == newItem.reactions?.number
            }
        }
    }

    /**
     * The subscription starts at construction, so updates arriving before the adapter is attached
     * are still applied.
     */
    init {
        subscribeToPostUpdate()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // After a detach the composite is empty, so reattaching subscribes again. On the first
        // attach the check prevents a second subscription beside the one made in `init`.
        if (disposables.size() == 0) {
            subscribeToPostUpdate()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    /**
     * `viewType` is ignored: `mini` alone picks the compact card layout for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostHolder {
        return if (mini) {
            PostHolder.inflate(parent, R.layout.pb_post_card_mini)
        } else {
            PostHolder.inflate(parent)
        }
    }

    override fun onBindViewHolder(holder: PostHolder, position: Int) {
        // A null item, such as an unloaded paging placeholder, is skipped entirely. Every non-null
        // bind calls `notifyPostViewed`, so a post scrolled back into view is reported again.
        getItem(position)?.let { post ->
            postCallbacks.notifyPostViewed(post)

            // bind post
            holder.bind(post, glide)

            // click on post topic
            holder.containerView.findViewById<Chip>(R.id.postCardCategory)
                .setOnClickListener {
                    // `it.id` is the clicked view's resource id, which lets the subscriber tell
                    // which control was tapped.
                    viewClickSubject.onNext(
                        PostClickSubject(it.id, holder, post)
                    )
                }
            // click on bookmark
            holder.containerView.findViewById<AppCompatImageView>(R.id.postCardBookmark)
                .setOnClickListener {
                    viewClickSubject.onNext(
                        PostClickSubject(it.id, holder, post)
                    )
                }
            // click on share
            holder.containerView.findViewById<MaterialButton>(R.id.postCardShareBtn)
                .setOnClickListener {
                    viewClickSubject.onNext(
                        PostClickSubject(it.id, holder, post)
                    )
                }
            // click on post
            holder.containerView.findViewById<MaterialCardView>(R.id.postCard)
                .setOnClickListener {
                    viewClickSubject.onNext(
                        PostClickSubject(it.id, holder, post)
                    )
                }
            // click on post like view
            holder.containerView.findViewById<FontTextView>(R.id.postCardLikesCount)
                .setOnClickListener {
                    viewClickSubject.onNext(
                        PostClickSubject(it.id, holder, post)
                    )
                }

            // The chip is only ever hidden here, never shown again. Since `showTopics` is fixed
            // per adapter, every row of an adapter with topics off stays hidden.
            if (!showTopics && holder.containerView.findViewById<Chip>(R.id.postCardCategory).visibility == View.VISIBLE) {
                holder.containerView.findViewById<Chip>(R.id.postCardCategory).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Delivery is moved to the main thread because the list lookup and `notifyItemChanged` touch
     * adapter state. An error is logged through `Timber::e` and, as in RxJava, ends the
     * subscription.
     */
    private fun subscribeToPostUpdate() {
        val disposable = RxBus.getInstance().toObservable(UpdatePostEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                val updatePost = event.post
                // The result is -1 when there is no current list or no loaded post has the event's
                // id. In that case nothing is changed.
                val position =
                    currentList?.snapshot()?.indexOfFirst { it.id == updatePost.id } ?: -1
                if (position >= 0) {
                    // The loaded post object itself is changed, not replaced. For example, an
                    // event for the post at index 3 copies its bookmark, reactions and comments
                    // into that object, then row 3 is rebound.
                    currentList?.get(position)?.let {
                        it.isBookmarked = updatePost.isBookmarked
                        it.reactions = updatePost.reactions
                        it.comments = updatePost.comments
                    }
                    // The in-place change never passes through the list differ, so the row must be
                    // redrawn explicitly.
                    notifyItemChanged(position)
                }
            }, Timber::e)

        disposables.add(disposable)
    }
}

/*
 * Adapter for featured post cards. Each bind reports the post as viewed, draws the card through
 * Holder.bind and routes card and bookmark taps to PostCallbacks. Separately, an RxBus
 * subscription keeps the shown posts in step with UpdatePostEvent changes by updating matching
 * posts in place and redrawing their rows.
 */
package com.bravimex.bravimex.ui.main.feed.vh

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.PostType
import com.bravimex.bravimex.sdk.models.event.UpdatePostEvent
import com.bravimex.bravimex.sdk.rx.RxBus
import com.bravimex.bravimex.ui.main.explore.PostCallbacks
import com.bravimex.bravimex.utils.PBViewUtils
import com.bravimex.bravimex.utils.inflateView
import com.bravimex.bravimex.utils.glide.GlideRequests

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.pb_feed_featured_post.view.*

import timber.log.Timber

/**
 * Holds a live RxBus subscription from construction until detached from its RecyclerView, and
 * again on re-attach, so each instance receives post updates while in use.
 */
class FeaturedPostsAdapter(
    var posts: List<PBPost>,
    val glide: GlideRequests,
    val postCallbacks: PostCallbacks
) : RecyclerView.Adapter<FeaturedPostsAdapter.Holder>() {

    class Holder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        companion object {
            fun inflate(parent: ViewGroup): Holder = Holder(
                inflateView(R.layout.pb_feed_featured_post, parent, false)
            )
        }

        fun bind(post: PBPost, glide: GlideRequests) {
            containerView.postTitle.text = post.title

            val brandingColor = PBViewUtils.getBrandingColor(containerView.context)
            // Each post must carry a mediaImage, or the !! throws here; the branding color fills
            // the image while loading and on failure.
            glide
                .load(post.mediaImage!!.medium)
                .error(brandingColor)
                .placeholder(brandingColor)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(containerView.postImage)

            // URL and article posts show their attachment domain, which may be null and leave the
            // text empty; every other type shows "photo".
            containerView.postCardSource.text =
                when (post.type) {
                    PostType.URL.value, PostType.ARTICLE.value ->
                        post.postAttachment?.attachment?.domain
                    else ->
                        "photo"
                }

            containerView.postCardBookmark.setBackgroundResource(
                if (post.isBookmarked) R.drawable.pb_icon_bookmark_fill
                else R.drawable.pb_icon_bookmark
            )
        }
    }

    /**
     * Null until init subscribes; replaced whenever subscribeToPostUpdate runs again.
     */
    private var postUpdateDisposable: Disposable? = null

    init {
        subscribeToPostUpdate()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The check is true when the disposable is null or already disposed, so the subscription
        // made in init is not doubled on the first attach.
        if (postUpdateDisposable?.isDisposed != false) subscribeToPostUpdate()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops updates while no list shows the adapter; the next onAttachedToRecyclerView
        // resubscribes.
        postUpdateDisposable?.dispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder.inflate(parent)

    override fun getItemCount(): Int = posts.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val post = posts[position]

        // Runs on every bind, including rebinds caused by notifyItemChanged after a bookmark tap
        // or a bus update.
        postCallbacks.notifyPostViewed(post)
        holder.bind(post, glide)
        holder.containerView.postCard.setOnClickListener {
            postCallbacks.postClicked(post, it)
        }
        holder.containerView.postCardBookmark.setOnClickListener {
            postCallbacks.bookmarkClicked(post)
            // Uses the position captured at bind time and redraws the row so its icon reflects
            // whatever bookmark state bookmarkClicked left on the post.
            notifyItemChanged(position)
        }
    }

    // Copies bookmark, reaction and comment state from posts updated elsewhere
    private fun subscribeToPostUpdate() {
        postUpdateDisposable = RxBus.getInstance().toObservable(UpdatePostEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                val updatedPost = event.post
                // Matches by id, so only the first post with that id is refreshed; events for
                // posts not in this list are ignored.
                val index = posts.indexOfFirst { it.id == updatedPost.id }
                if (index >= 0) {
                    // Copies three fields into the existing object instead of replacing it in
                    // posts, so the list itself is never modified.
                    posts[index].apply {
                        isBookmarked = updatedPost.isBookmarked
                        reactions = updatedPost.reactions
                        comments = updatedPost.comments
                    }
                    notifyItemChanged(index)
                }

            }, { ex -> Timber.e(ex) })
    }
}

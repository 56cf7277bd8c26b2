/*
 * Binds posts into mini post cards and sends each tap on a card's action views to a shared
 * PublishSubject, along with the holder and post. Item ids come from post ids. While attached, it
 * listens on RxBus for UpdatePostEvent and copies bookmark, reaction and comment state into the
 * matching post before redrawing that row.
 */
package com.bravimex.bravimex.ui.main.feed.vh

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.event.UpdatePostEvent
import com.bravimex.bravimex.sdk.rx.RxBus
import com.bravimex.bravimex.ui.main.explore.PostCallbacks
import com.bravimex.bravimex.ui.main.explore.PostClickSubject
import com.bravimex.bravimex.ui.main.explore.vh.PostHolder
import com.bravimex.bravimex.utils.glide.GlideRequests

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.pb_post_card_mini.view.*

import timber.log.Timber

class PostsAdapter(
  var posts: List<PBPost> = emptyList(),
  private val glide: GlideRequests,
  private val postCallbacks: PostCallbacks,
  private val viewClickSubject: PublishSubject<PostClickSubject>
) : RecyclerView.Adapter<PostHolder>() {

  private var disposables = CompositeDisposable()

  init {
    // Stable ids have to be set before any RecyclerView observes the adapter, since RecyclerView
    // rejects the change after that.
    setHasStableIds(true)
    subscribeToPostUpdate()
  }

  override fun getItemId(position: Int): Long = posts[position].id.toLong()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      PostHolder.inflate(parent, R.layout.pb_post_card_mini)

  override fun getItemCount() = posts.size

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // The init block has already subscribed, so the first attach finds one disposable and skips
    // this. After a detach has cleared the set, the size is zero and a new subscription is made.
    if (disposables.size() == 0) subscribeToPostUpdate()
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // clear() disposes the subscriptions but leaves the container reusable, so the next attach can
    // add to it.
    disposables.clear()
  }

  override fun onBindViewHolder(holder: PostHolder, position: Int) {
    val post = posts[position]
    // notifies the callbacks that the post was shown
    postCallbacks.notifyPostViewed(post)
    holder.bind(post, glide)
    // Every listener sends the clicked view's id, so the subscriber tells the actions apart by id.
    // Listeners are reset on each bind, so a recycled holder reports its current post.
    holder.itemView.reactionView.setOnClickListener { viewClickSubject.onNext(PostClickSubject(it.id, holder, post)) }
    holder.itemView.bookmarkView.setOnClickListener { viewClickSubject.onNext(PostClickSubject(it.id, holder, post)) }
    holder.itemView.commentButton.setOnClickListener { viewClickSubject.onNext(PostClickSubject(it.id, holder, post)) }
    holder.itemView.share_button.setOnClickListener {
      viewClickSubject.onNext(PostClickSubject(it.id, holder, post))
    }
    holder.itemView.postActionsLayout.setOnClickListener{
      viewClickSubject.onNext(PostClickSubject(it.id, holder, post))
    }
  }

  fun removePost(post: PBPost) {
    // Posts are matched by id, not by instance. An id that is not in the list changes nothing.
    val index = posts.indexOfFirst { it.id == post.id }
    if (index > -1) {
      notifyItemRemoved(index)
      posts = posts.filter { it.id != post.id }
    }
  }

  /**
   * The subscription lives while the adapter is attached to a RecyclerView; disposables is cleared on detach.
   */
  private fun subscribeToPostUpdate() {
    disposables.add(RxBus.getInstance()
        .toObservable(UpdatePostEvent::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ event: UpdatePostEvent ->
          val post = event.post
          // The event carries its own PBPost instance, so the match is by id. Posts not in this
          // list give -1 and are ignored.
          val indexPost = posts.indexOfFirst { it.id == post.id }
          if (indexPost < 0) return@subscribe
          val feedPost = posts[indexPost]
          feedPost.isBookmarked = post.isBookmarked
          feedPost.reactions = post.reactions
          feedPost.comments = post.comments
          notifyItemChanged(indexPost)
        }, { t: Throwable? -> Timber.e(t) })
    )
  }
}

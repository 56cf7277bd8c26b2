/*
 * Fills one post card in a RecyclerView list from a PBPost model. The view references are looked
 * up once when the holder is created, and bind then rewrites title, content, image, metadata and
 * counters for each post. Each optional element gets its visibility set in both branches, so a
 * recycled card keeps nothing from the post it showed before. The inflate factory builds a holder
 * from a layout, the post card by default, for an adapter to create and then bind.
 */
package com.bravimex.bravimex.ui.main.explore.vh

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.PostType
import com.bravimex.bravimex.utils.PBDateHelper
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.PBViewUtils
import com.bravimex.bravimex.utils.glide.GlideRequests
import com.bravimex.bravimex.utils.inflateView
import kotlinx.android.extensions.LayoutContainer

class PostHolder(
        override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * The lookups run once per holder rather than once per bind, so binding a recycled card does
     * no view search.
     */
    private val postCardCategory = containerView.findViewById<Chip>(R.id.postCardCategory)
    private val postTitle = containerView.findViewById<TextView>(R.id.postTitle)
    private val postContent = containerView.findViewById<TextView>(R.id.postContent)
    private val postCardImage = containerView.findViewById<ImageView>(R.id.postCardImage)
    private val postCardTime = containerView.findViewById<TextView>(R.id.postCardTime)
    private val postCardSource = containerView.findViewById<TextView>(R.id.postCardSource)
    private val postCardBullet = containerView.findViewById<TextView>(R.id.postCardBullet)
    private val postCardShareCount = containerView.findViewById<TextView>(R.id.postCardShareCount)
    private val postCardLikesCount = containerView.findViewById<TextView>(R.id.postCardLikesCount)
    private val postCardShareBtn = containerView.findViewById<MaterialButton>(R.id.postCardShareBtn)
    private val postCardInternalLabel = containerView.findViewById<TextView>(R.id.postCardInternalLabel)
    private val postCardBookmark = containerView.findViewById<ImageView>(R.id.postCardBookmark)

    fun bind(post: PBPost, glide: GlideRequests) {
        postTitle.text = post.title

        // The content goes through removeUrl before HTML parsing, and legacy mode separates block
        // elements such as paragraphs with blank lines.
        val optimized = PBViewUtils.removeUrl(post.content)
        val text = HtmlCompat.fromHtml(optimized, HtmlCompat.FROM_HTML_MODE_LEGACY)
        postContent.text = text

        // A null medium URL is still passed to Glide, which then shows the error color. The
        // placeholder color fills the card while the image loads, and the crossfade runs when it
        // arrives.
        glide.load(post.mediaImage?.medium)
                .error(R.color.pb_list_divider)
                .placeholder(R.color.pb_list_divider)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(postCardImage)

        // A null category and an empty one both hide the chip, so an empty chip is never drawn.
        if (post.category.isNullOrEmpty()) {
            postCardCategory.visibility = View.GONE
        } else {
            postCardCategory.text = post.category
            postCardCategory.visibility = View.VISIBLE
        }

        postCardTime.text = PBDateHelper.getTimeAgo(post.created)

        // URL and article posts show the attachment domain, which can be null and leave the source
        // blank. Every other type shows the fixed word.
        postCardSource.text = if (post.type == PostType.URL.value || post.type == PostType.ARTICLE.value) {
            post.postAttachment?.attachment?.domain
        } else {
            "photo"
        }

        // The bullet sits between time and source, so it shows only when both texts are non-empty.
        // For example, a URL post with no attachment domain hides it.
        postCardBullet.visibility = if (!postCardTime.text.isNullOrEmpty() && !postCardSource.text.isNullOrEmpty()) View.VISIBLE else View.GONE

        val shares = post.shares
        if (post.isShareEnabled) {
            postCardShareCount.visibility = View.VISIBLE
            // A missing share count is shown as "0".
            postCardShareCount.text = shares?.number?.toString() ?: "0"
            postCardShareBtn.visibility = View.VISIBLE

            // The result of userShared picks which share icon is drawn beside the count.
            var drawable = if (post.userShared()) {
                PBHelper.drawableFromRes(containerView.context, R.drawable.icon_share_small_black)
            } else {
                PBHelper.drawableFromRes(containerView.context, R.drawable.icon_share_small)
            }
            postCardShareCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            postCardInternalLabel.visibility = View.GONE
        } else {
            postCardShareCount.visibility = View.GONE
            // INVISIBLE, unlike GONE, keeps the button's space in the layout while the internal
            // label takes the place of the share controls.
            postCardShareBtn.visibility = View.INVISIBLE

            postCardInternalLabel.visibility = View.VISIBLE
        }

        val reactions = post.reactions
        // Likes show only when reactions are enabled and the reactions data is present. A post
        // with reactions enabled but no reactions object hides the count.
        if (post.isReactionsEnabled && reactions != null) {
            val drawable = if (reactions.isReacted) {
                PBHelper.drawableFromRes(containerView.context, R.drawable.icon_status_likes_liked)
            } else {
                PBHelper.drawableFromRes(containerView.context, R.drawable.icon_status_likes)
            }
            postCardLikesCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            postCardLikesCount.text = reactions.number.toString()
            postCardLikesCount.visibility = View.VISIBLE
        } else {
            postCardLikesCount.visibility = View.GONE
        }

        // The icon is set as the background, filled when the post is bookmarked and outlined
        // otherwise.
        postCardBookmark.setBackgroundResource(if (post.isBookmarked) R.drawable.pb_icon_bookmark_fill else R.drawable.pb_icon_bookmark)
    }

    companion object {
        /**
         * Another layout can be passed, but it must contain every id looked up above, or binding
         * fails on the missing view.
         */
        fun inflate(parent: ViewGroup, layoutRes: Int = R.layout.pb_post_card): PostHolder {
            return PostHolder(inflateView(layoutRes, parent, false))
        }
    }
}

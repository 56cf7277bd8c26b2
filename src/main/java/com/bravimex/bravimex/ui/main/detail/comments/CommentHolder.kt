/*
 * Binds one comment to a list row: a circular avatar, the author name, a relative timestamp and
 * the text. Edited comments take their timestamp from the modified time and others from the
 * creation time. A time under three seconds old shows the just-now string, and edited comments are
 * wrapped in an edited label.
 */
package com.bravimex.bravimex.ui.main.detail.comments

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.Comment
import com.bravimex.bravimex.utils.PBDateHelper
import com.bravimex.bravimex.utils.glide.GlideRequests
import com.bravimex.bravimex.utils.inflateView

import java.util.Calendar

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.pb_post_comment.*

class CommentHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    companion object {

        /**
         * Inflated without attaching, because the RecyclerView adds the row view itself.
         */
        fun inflate(parent: ViewGroup) = CommentHolder(inflateView(R.layout.pb_post_comment, parent, false))

    }

    fun bind(glide: GlideRequests, comment: Comment) {
        // user
        glide
            .load(comment.user.pictureImage.avatar)
            .placeholder(R.drawable.ic_player)
            .error(R.drawable.ic_player)
            .circleCrop()
            .into(commentIng)

        commentAuthor.text = comment.user.fullName

        // date
        val time = if (comment.isEdited) {
            PBDateHelper.getTime(comment.modified)
        } else {
            PBDateHelper.getTime(comment.created)
        }

        val currentTime = Calendar.getInstance().timeInMillis
        // True when the chosen time is less than 3000 ms before now; for example, now 10000 and
        // time 8000 give 2000, so true. A time in the future also gives true, because the
        // difference is negative.
        val diff = currentTime - time < 3 * 1000 // 3s

        val context = itemView.context
        val timeString = PBDateHelper.getTimeAgo(if (comment.isEdited) comment.modified else comment.created)
        when (comment.isEdited) {
            true -> {
                commentTime.text = context.getString(
                    R.string.pb_post_comment_edited,
                    if (diff) context.getString(R.string.pb_just_now) else timeString
                )
            }
            false -> {
                commentTime.text = if (diff) context.getString(R.string.pb_just_now) else timeString
            }
        }

        // comment
        commentText.text = comment.content
    }

}

/*
 * RecyclerView adapter over a list of comments that binds each through CommentHolder and reports
 * long presses on the comment text. Assigning comments diffs the old list against the new one by
 * id and dispatches only the changes. addComment, removeComment and updateComment edit the same
 * list and notify single positions.
 */
package com.bravimex.bravimex.ui.main.detail.comments

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.Comment
import com.bravimex.bravimex.utils.glide.GlideRequests

class CommentsListAdapter(
    private val glide: GlideRequests,
    private val longClick: (comment: Comment) -> Unit
) : RecyclerView.Adapter<CommentHolder>() {

    var comments = ArrayList<Comment>()
        set(value) {
            // The diff must run before field is cleared, because the callback reads field itself
            // as the old list. The new items are then copied into the adapter's own list instance
            // rather than replacing it.
            val result = DiffUtil.calculateDiff(CommentsDiffCallback(field, value))
            field.clear()
            field.addAll(value)
            result.dispatchUpdatesTo(this)
        }

    class CommentsDiffCallback(
        private val oldList: List<Comment>,
        private val newList: List<Comment>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Contents are also compared only by id, so a setter diff does not redraw a comment whose
         * text changed but whose id stayed the same; updateComment handles that case.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].id == newList[newItemPosition].id

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        return CommentHolder.inflate(parent)
    }

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = comments[position]

        holder.bind(glide, comment)
        holder.containerView.findViewById<TextView>(R.id.commentText).setOnLongClickListener {
            longClick.invoke(comment)
            true
        }
    }

    /**
     * Add new comment
     *
     * @param comment Comment
     */
    fun addComment(comment: Comment) {
        comments.add(comment)
        notifyItemInserted(comments.indexOf(comment))
    }

    /**
     * Remove existing comment
     *
     * @param comment Comment
     */
    fun removeComment(comment: Comment) {
        // contains and indexOf rely on Comment equality, so a comment not equal to any listed one
        // is ignored.
        if (!comments.contains(comment)) {
            return
        }

        val position = comments.indexOf(comment)
        comments.remove(comment)
        notifyItemRemoved(position)
    }

    /**
     * Update specified comment
     *
     * @param comment Comment
     */
    fun updateComment(comment: Comment) {
        if (!comments.contains(comment)) {
            return
        }

        val position = comments.indexOf(comment)
        comments[position] = comment
        notifyItemChanged(position)
    }

}

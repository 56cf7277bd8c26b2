/*
 * Binds one tree node of user groups to a list row. The row shows the group name and a checkbox
 * tied to the group's checked flag. Where the layout has a childrenView, it also shows a nested
 * list of the node's children behind a chevron that expands and collapses it. Checkbox changes are
 * written straight into the UserGroup object, so selections live on the model the view model built
 * rather than in the views. Groups that are not allowed get disabled controls and the secondary
 * text color.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.groups.vh

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.TreeNode
import com.bravimex.bravimex.sdk.models.UserGroup
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListAdapter
import com.bravimex.bravimex.utils.inflateView
import kotlinx.android.extensions.LayoutContainer

class GroupHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    fun bind(node: TreeNode<UserGroup>) {
        val group = node.value
        containerView.findViewById<TextView>(R.id.groupTitle).text = group.group.name
        // Layouts without childrenView get no nested list and no chevron. The chevron shows only
        // for nodes that have children and also have a parent, so the root row never shows one.
        if (containerView.findViewById<RecyclerView>(R.id.childrenView) != null) {
            val adapter = GroupListAdapter()
            adapter.groups = node.children
            containerView.findViewById<RecyclerView>(R.id.childrenView).adapter = adapter
            containerView.findViewById<ImageView>(R.id.chevron)?.isVisible =
                node.children.isNotEmpty() && group.group.parentId != null
        } else {
            containerView.findViewById<ImageView>(R.id.chevron)?.isVisible = false
        }
        containerView.findViewById<ImageView>(R.id.chevron)?.setOnClickListener {
            // The click toggles the nested list between GONE and visible.
            if (containerView.findViewById<RecyclerView>(R.id.childrenView)?.isVisible == true) {
                containerView.findViewById<RecyclerView>(R.id.childrenView).visibility = View.GONE
            } else {
                containerView.findViewById<RecyclerView>(R.id.childrenView)?.isVisible = true
            }
            // The target is chosen from the current rotation. At exactly 180 the chevron turns
            // back to 0, and at any other angle, including partway through an animation, it turns
            // to 180.
            val animDegree: Float = if (containerView.findViewById<ImageView>(R.id.chevron).rotation == 180f) {
                0f
            } else {
                180f
            }
            val anim = containerView.findViewById<ImageView>(R.id.chevron).animate().rotation(animDegree)
            anim.interpolator = AccelerateDecelerateInterpolator()
        }
        // Clearing the listener first stops a recycled row's old listener from writing this
        // isChecked value into the group that was bound before.
        containerView.findViewById<AppCompatCheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
        containerView.findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked = group.checked
        containerView.findViewById<AppCompatCheckBox>(R.id.checkbox)
            .setOnCheckedChangeListener { _, isChecked ->
                group.checked = isChecked
            }
        containerView.findViewById<LinearLayout>(R.id.clickArea).setOnClickListener {
            // performClick toggles the checkbox, which runs the listener above and so updates
            // group.checked.
            containerView.findViewById<AppCompatCheckBox>(R.id.checkbox).performClick()
        }
        // Disabling both the row and the checkbox blocks toggling by either route for groups that
        // are not allowed.
        containerView.findViewById<LinearLayout>(R.id.clickArea).isEnabled = group.allowed
        containerView.findViewById<AppCompatCheckBox>(R.id.checkbox).isEnabled = group.allowed
        val color = if (group.allowed) R.color.pb_text else R.color.pb_text_secondary
        containerView.findViewById<TextView>(R.id.groupTitle)
            .setTextColor(
                ContextCompat.getColor(
                    containerView.context,
                    color
                )
            )
    }

    companion object {
        fun create(parent: ViewGroup): GroupHolder {
            return GroupHolder(
                inflateView(R.layout.pb_group_item, parent, false)
            )
        }
    }
}

/*
 * A RecyclerView adapter over a list of group tree nodes, each bound by GroupHolder. Setting
 * groups replaces the list and redraws every row. getAllChecked walks each root and all of its
 * descendants depth-first, collecting every UserGroup whose checked flag is set.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.groups

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravimex.bravimex.sdk.models.TreeNode
import com.bravimex.bravimex.sdk.models.UserGroup
import com.bravimex.bravimex.ui.suggest.manager.create.groups.vh.GroupHolder

class GroupListAdapter: RecyclerView.Adapter<GroupHolder>() {

    var groups: List<TreeNode<UserGroup>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        return GroupHolder.create(parent)
    }

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        holder.bind(groups[position])
    }

    fun getAllChecked(): List<UserGroup> {
        val list = ArrayList<UserGroup>()
        // Checked roots are added first, then the checked descendants of every root, whether or
        // not the root itself is checked.
        list.addAll(groups.filter { it.value.checked }.map { it.value })
        groups.forEach { addChecked(it.children, list) }
        // distinct compares by equals and keeps the first occurrence, so a group found in several
        // places is returned once.
        return list.distinct()
    }

    private fun addChecked(children: List<TreeNode<UserGroup>>, container: ArrayList<UserGroup>) {
        children.forEach {
            if (it.value.checked) {
                container.add(it.value)
            }
            // The recursion enters the children even when the parent is unchecked.
            addChecked(it.children, container)
        }
    }
}

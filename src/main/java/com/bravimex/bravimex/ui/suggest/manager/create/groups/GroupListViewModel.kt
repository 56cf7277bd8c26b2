/*
 * Loads the user's groups from the posts repository, marks as checked those whose ids arrive as a
 * JSON array, and arranges them into a tree for display. Calling startUp triggers the fetch.
 * Progress goes out through viewState as LOADING, then SUCCESS or ERROR, and the finished tree
 * goes out through hierarchyNode. The subscription is kept in the inherited disposables so it is
 * released with the view model.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.groups

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.bravimex.bravimex.repository.posts.PBPostsRepository
import com.bravimex.bravimex.sdk.models.TreeNode
import com.bravimex.bravimex.sdk.models.UserGroup
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.ui.base.SingleLiveEvent
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.constants.ViewStateData
import com.bravimex.bravimex.utils.rx.RxSchedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Handles getting the user's groups for selection.
 */

class GroupListViewModel @Inject constructor(
    private val repository: PBPostsRepository,
    private val rxSchedulers: RxSchedulers,
) : RxAwareViewModel() {
    override fun subscribe() {}

    var viewState: SingleLiveEvent<ViewStateData> = SingleLiveEvent()
    /**
     * Holds null when no fetched group has a null parentId, so observers must handle an empty
     * result.
     */
    var hierarchyNode: MutableLiveData<TreeNode<UserGroup>?> = MutableLiveData()

    fun startUp(jsonString: String?) {
        var selected: List<Int> = emptyList()
        // A null or empty string leaves nothing preselected. For "[3,7]" the groups with ids 3 and
        // 7 get checked, and ids that match no group are ignored.
        jsonString?.also {
            if (it.isNotEmpty()) {
                val type = object : TypeToken<List<Int>>() {}.type!!
                selected = PBHelper.getGson().fromJson(jsonString, type)
            }
        }
        val fetchCall = repository.groups
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .doOnSubscribe {
                // This is posted before the network call starts, so observers see LOADING ahead of
                // the result.
                viewState.postValue(ViewStateData(ViewState.LOADING))
            }.subscribe({
                selected.forEach { index ->
                    it.firstOrNull { index == it.group.id }?.checked = true
                }
                hierarchyNode.postValue(buildTree(it))
                viewState.postValue(ViewStateData(ViewState.SUCCESS))
            }, {
                Timber.e(it)
                viewState.postValue(ViewStateData(ViewState.ERROR))
            }
            )
        disposables.add(fetchCall)
    }

    /**
     * Only the first group with a null parentId becomes the root, and other top-level groups are
     * left out. Direct children are attached here, addNodes fills the deeper levels, and any level
     * with two or more nodes is sorted by name.
     */
    private fun buildTree(groups: List<UserGroup>): TreeNode<UserGroup>? {
        val parent = groups.firstOrNull {
            it.group.parentId == null
        }
        if (parent != null) {
            val parentNode = TreeNode(parent)
            groups
                .filter { parentNode.value.group.id == it.group.parentId }
                .forEach { child ->
                    parentNode.addChild(TreeNode(child))
                }
            parentNode.children.forEach {
                addNodes(it, groups)
            }
            parentNode.children.takeIf { it.size > 1 }?.sortBy { it.value.group.name }
            return parentNode
        } else {
            return null
        }
    }

    private fun addNodes(node: TreeNode<UserGroup>, groups: List<UserGroup>) {
        groups.filter {
            it.group.parentId == node.value.group.id
        }.forEach { child ->
            if (node.children.firstOrNull { it.value.group.id == child.group.id } == null) {
                node.addChild(TreeNode(child))
            }
            node.children.forEach {
                addNodes(it, groups)
            }
            node.children.takeIf { it.size > 1 }?.sortBy { it.value.group.name }
        }
    }
}

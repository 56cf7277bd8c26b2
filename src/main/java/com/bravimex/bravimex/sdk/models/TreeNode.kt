/*
 * A generic tree node in which children link back to their parent.
 */
package com.bravimex.bravimex.sdk.models

class TreeNode<T>(val value: T) {
    var parent : TreeNode<T>? = null
    var children = mutableListOf<TreeNode<T>>()

    /**
     * Sets the child's parent but does not remove the child from a previous parent's list.
     */
    fun addChild(node: TreeNode<T>) {
        children.add(node)
        node.parent = this
    }

    override fun toString(): String {
        var s = "$value"
        if (children.isNotEmpty()) {
            // Nests child lists recursively. For example, root a with children b and c prints "a
            // {[b, c] }".
            s += " {" + children.map { it.toString() } + " }"
        }
        return s
    }
}

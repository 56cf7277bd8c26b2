/*
 * Groups posts under a category, given as a resource or text, optionally featured.
 */
package com.bravimex.bravimex.ui.main.feed

import com.bravimex.bravimex.sdk.models.PBPost

data class CategoryPosts(
    val categoryRes: Int? = null,
    val category: String = "",
    val posts: List<PBPost>,
    val featured: Boolean = false
)

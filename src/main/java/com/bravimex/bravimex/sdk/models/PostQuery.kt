/*
 * Describes how a post list is sorted, filtered and narrowed to categories, and reports whether
 * any of these differs from its default.
 */
package com.bravimex.bravimex.sdk.models

import com.bravimex.bravimex.sdk.constants.PostFilterBy
import com.bravimex.bravimex.sdk.constants.PostSortBy
import java.util.Objects

data class PostQuery(
        @PostSortBy
        var sort: String = "latest",

        @PostFilterBy
        var filters: String = "all_posts",
        var categories: String = ""
) {
        /**
         * Returns true as soon as one field leaves its default; for example, a non-empty
         * categories alone gives true.
         */
        fun isFiltered(): Boolean = sort != "latest" ||
                filters != "all_posts" ||
                categories != ""

        /**
         * Hashes the same three fields that the generated equals compares, so equal queries share
         * a hash.
         */
        override fun hashCode(): Int = Objects.hash(sort, filters, categories)
}

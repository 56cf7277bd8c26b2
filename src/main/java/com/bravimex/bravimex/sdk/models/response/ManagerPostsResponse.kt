/*
 * Holds one page of manager posts, with the count, page number and total pages read from
 * snake_case JSON keys.
 */
package com.bravimex.bravimex.sdk.models.response

import com.google.gson.annotations.SerializedName
import com.bravimex.bravimex.sdk.models.ManagerPost

data class ManagerPostsResponse (
    @SerializedName("num_results") val numOfResults: Int,
    @SerializedName("page_num") val pageNum: Int,
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("objects") val posts: List<ManagerPost> = emptyList()
)

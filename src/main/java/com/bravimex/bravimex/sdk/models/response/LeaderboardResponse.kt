/*
 * Paged leaderboard response: entries come from objects, alongside page_num, a single user entry
 * and num_results.
 */
package com.bravimex.bravimex.sdk.models.response

import com.google.gson.annotations.SerializedName
import com.bravimex.bravimex.sdk.models.LeaderboardEntry

/**
 * When num_results is absent from the JSON, numOfResults stays 0.
 */
data class LeaderboardResponse(@SerializedName("objects") var leaderboardEntries: List<LeaderboardEntry>,
                               @SerializedName("page_num") var pageNum: Int,
                               @SerializedName("user") var user: LeaderboardEntry,
                               @SerializedName("num_results")  val numOfResults:Int=0)

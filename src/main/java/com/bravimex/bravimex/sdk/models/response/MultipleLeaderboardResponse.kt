/*
 * Holds a page of several leaderboards plus one separate leaderboard entry under the user key.
 */
package com.bravimex.bravimex.sdk.models.response

import com.google.gson.annotations.SerializedName
import com.bravimex.bravimex.sdk.models.LeaderboardEntry
import com.bravimex.bravimex.sdk.models.MultipleLeaderboard

/**
 * The leaderboards list and page number stay mutable after decoding, and numOfResults is 0 when a
 * Kotlin caller omits it.
 */
data class MultipleLeaderboardResponse(
    @SerializedName("objects") var leaderboards: MutableList<MultipleLeaderboard>,
    @SerializedName("page_num") var pageNum: Int,
    @SerializedName("user") var user: LeaderboardEntry,
    @SerializedName("num_results") val numOfResults: Int = 0
)

/*
 * Holds one Gson-mapped page of leaderboard entries with the page number and total result count. A
 * separate entry is read from the user key.
 */
package com.bravimex.bravimex.sdk.models

import com.google.gson.annotations.SerializedName

data class UsersLeaderboard(
        @SerializedName("objects") var users: List<LeaderboardEntry>,
        @SerializedName("page_num") var pageNum: Int,
        @SerializedName("user") var user: LeaderboardEntry,
        @SerializedName("num_results") val numOfResults: Int = 0)

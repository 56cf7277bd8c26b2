/*
 * Carries one page of leaderboard entries with its page number, an optional entry for the user,
 * and whether further pages follow.
 */
package com.bravimex.bravimex.ui.main.leaderboard.events

import com.bravimex.bravimex.sdk.models.LeaderboardEntry

data class LeaderBoardEntriesEvent(val pageNum: Int,
                                   val entries: List<LeaderboardEntry>,
                                   val user: LeaderboardEntry?,
                                   val hasMore: Boolean)

/*
 * Pairs a leaderboard with flags for whether it is current and selected.
 */
package com.bravimex.bravimex.sdk.models

data class TeamLeaderboard(val leaderboard: MultipleLeaderboard,
                           var isCurrent: Int,
                           var isSelected: Boolean)

/*
 * Holds a user's points, shares and clicks, each starting at zero.
 */
package com.bravimex.bravimex.ui.main.leaderboard.events

data class MyStatsEvent(
    var points: Double = 0.0,
    var shares: Int = 0,
    var clicks: Int = 0
)

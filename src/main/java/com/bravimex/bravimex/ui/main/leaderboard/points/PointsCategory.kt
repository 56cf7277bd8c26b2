/*
 * Holds one category's title resource and its nullable point values, either per network or as a
 * single total.
 */
package com.bravimex.bravimex.ui.main.leaderboard.points

import androidx.annotation.StringRes

data class PointsCategory(
    @StringRes val titleRes: Int,
    val twitter: Double? = null,
    val facebook: Double? = null,
    val linkedIn: Double? = null,
    val all: Double? = null
)

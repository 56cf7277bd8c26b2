/*
 * Defines the fixed set of screen names for tracking, each with its display string in value.
 */
package com.bravimex.bravimex.utils.constants

/**
 * As with events, value can differ from the constant name: LEADER_BOARD carries "Leaderboard" and
 * LIST_LIKES carries "List of Likes".
 */
enum class TrackScreen(val value: String) {
    ADMIN_NEW_POST("Admin Mobile Post Creation”"),
    ADMIN_POSTS("Admin Mobile Posts"),
    FEED("Feed"),
    MANAGE_TOPICS("Manage Topics"),
    EXPLORE("Explore"),
    PROFILE("Profile"),
    BOOKMARKS("Bookmarks"),
    SINGLE_TOPIC("Single Topic"),
    SINGLE_POST("Single Post"),
    LATEST("Latest"),
    LEADER_BOARD("Leaderboard"),
    LIST_LIKES("List of Likes"),
    LIST_SHARES("List of Shares"),
    MY_SHARES("My Shares"),
    MY_QUEUE("My Queue"),
    NOTIFICATIONS("Notifications"),
    MY_SETTINGS("My Settings"),
    POST_FILTER("Post Filter"),
    SEARCH("Search"),
    SEARCH_RESULTS("Search Results"),
    SUGGESTION("Suggestion")
}

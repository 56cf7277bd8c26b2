/*
 * Defines the fixed set of analytics event names, each pairing a constant with the display string
 * it carries in value.
 */
package com.bravimex.bravimex.utils.constants

/**
 * The value string, not the constant name, is the text each event holds, and the two often differ:
 * POST_BOOKMARK_REMOVED carries "Bookmark Removed", while ADMIN_POST_SUBMITTED carries "Mobile
 * Post Submitted". Renaming a constant leaves value unchanged, but editing a string changes the
 * name attached to that event.
 */
enum class TrackEvent(val value: String) {
    //Admin
    ADMIN_POST_SUBMITTED("Mobile Post Submitted"),
    ADMIN_POST_UPDATED("Mobile Post Updated"),
    ADMIN_POST_MENU_CLICKED("Admin Post Menu Clicked"),
    ADMIN_POST_ARCHIVED("Mobile Post Archived"),
    ADMIN_POST_SUGGESTION_DELETED("Mobile Post Suggestion Deleted"),

    //Login
    USER_LOGIN("User Login"),
    USER_LOGOUT("User Logout"),

    //Manage Topics
    TOPIC_FOLLOWED("Topic Followed"),
    TOPIC_UNFOLLOWED("Topic Unfollowed"),

    //Post Interactions
    POST_BOOKMARK("Post Bookmarked"),
    POST_BOOKMARK_REMOVED("Bookmark Removed"),
    POSTS_FILTERED("Posts Filtered"),
    POSTS_SORTED("Posts Sorted"),

    //Sharing
    SHARE_STARTED("Share Started"),
    SHARE_OPTIONS("Share Options"),
    SHARE_COMPLETED("Share Complete"),
    NATIVE_SHARE_STARTED("Native Share Started"),
    NATIVE_SHARE("Native Share"),

    //Notification
    NOTIFICATION_CLICKED("Notification Clicked"),

    //Suggestions
    SUGGESTION_STARTED("Suggestion Started"),
    SUGGESTION_SUBMITTED("Suggestion Submitted"),

    //Copy/Paste
    LINK_COPIED("Link Copied")
}

/*
 * Holds one leaderboard as Gson reads it from JSON. Each property is bound to a snake_case key by
 * @SerializedName, so renaming a Kotlin property leaves the mapping intact, but editing a key
 * string breaks it.
 */
package com.bravimex.bravimex.sdk.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection rather than through this constructor. A key missing from
 * the JSON is therefore not rejected: its field keeps the JVM default, null or 0. The Double
 * fields hold one value per Twitter, LinkedIn and Facebook action, and startDate stays an unparsed
 * String.
 */
data class MultipleLeaderboard(
        @SerializedName("users")
        var users: UsersLeaderboard,

        @SerializedName("type_id")
        var typeId: Int,

        @SerializedName("twitter_share")
        var twitterShare: Double,

        @SerializedName("twitter_retweet")
        var twitterRetweet: Double,

        @SerializedName("twitter_reply")
        var twitterReply: Double,

        @SerializedName("twitter_favorite")
        var twitterFavorite: Double,

        @SerializedName("twitter_clickthrough")
        var twitterClickthrough: Double,

        @SerializedName("suggested_post")
        var suggestedPost: Double,

        @SerializedName("name")
        var name: String,

        @SerializedName("linkedin_share")
        var linkedinShare: Double,

        @SerializedName("linkedin_like")
        var linkedinLike: Double,

        @SerializedName("linkedin_comment")
        var linkedinComment: Double,

        @SerializedName("linkedin_clickthrough")
        var linkedinClickthrough: Double,

        @SerializedName("id")
        var id: Int,

        @SerializedName("facebook_share")
        var facebookShare: Double,

        @SerializedName("facebook_reshare")
        var facebookReshare: Double,

        @SerializedName("facebook_like")
        var facebookLike: Double,

        @SerializedName("facebook_comment")
        var facebookComment: Double,

        @SerializedName("facebook_clickthrough")
        var facebookClickthrough: Double,

        @SerializedName("description")
        var description: String,

        @SerializedName("start_date")
        var startDate: String
)

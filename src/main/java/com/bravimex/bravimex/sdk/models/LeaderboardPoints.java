/*
 * A read-only table of point values per action, filled by Gson from the keys shown. Each field is
 * a boxed Double, so a missing or null key stays null instead of becoming 0.0. This lets a reader
 * tell an unscored action from one worth zero.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * Points the company's leaderboard gives per action and network; a value is null when the
 * company does not score that action.
 */
public class LeaderboardPoints {

    /**
     * Shares are scored per network, with one key each for Twitter, Facebook and LinkedIn. There
     * is no Instagram key.
     */
    @SerializedName("twitter_share")
    private Double twitterShare;
    @SerializedName("facebook_share")
    private Double facebookShare;
    @SerializedName("linkedin_share")
    private Double linkedInShare;
    /**
     * Likes use each network's own term: a Twitter favorite, or a Facebook or LinkedIn like.
     */
    @SerializedName("twitter_favorite")
    private Double twitterFavorite;
    @SerializedName("facebook_like")
    private Double facebookLike;
    @SerializedName("linkedin_like")
    private Double linkedInLike;
    /**
     * Replies and comments on a shared post are scored per network in the same way.
     */
    @SerializedName("twitter_reply")
    private Double twitterReply;
    @SerializedName("facebook_comment")
    private Double facebookComment;
    @SerializedName("linkedin_comment")
    private Double linkedInComment;
    /**
     * Reshares have keys only for Twitter (retweet) and Facebook. A LinkedIn reshare has no value
     * here.
     */
    @SerializedName("twitter_retweet")
    private Double twitterRetweet;
    @SerializedName("facebook_reshare")
    private Double facebookReShare;
    /**
     * Clicks through a shared link are scored for each of the three networks.
     */
    @SerializedName("twitter_clickthrough")
    private Double twitterClickThrough;
    @SerializedName("facebook_clickthrough")
    private Double facebookClickThrough;
    @SerializedName("linkedin_clickthrough")
    private Double linkedInClickThrough;
    /**
     * The JSON key is suggested_post while the field and getter say suggestedContent. Renaming the
     * field is harmless, but changing the SerializedName breaks the mapping.
     */
    @SerializedName("suggested_post")
    private Double suggestedContent;

    /**
     * Every getter can return null. Assigning the result to a plain double when the key was absent
     * throws NullPointerException, so check for null first.
     */
    public Double getTwitterShare() {
        return twitterShare;
    }

    public Double getFacebookShare() {
        return facebookShare;
    }

    public Double getLinkedInShare() {
        return linkedInShare;
    }

    public Double getTwitterFavorite() {
        return twitterFavorite;
    }

    public Double getFacebookLike() {
        return facebookLike;
    }

    public Double getLinkedInLike() {
        return linkedInLike;
    }

    public Double getTwitterReply() {
        return twitterReply;
    }

    public Double getFacebookComment() {
        return facebookComment;
    }

    public Double getLinkedInComment() {
        return linkedInComment;
    }

    public Double getTwitterRetweet() {
        return twitterRetweet;
    }

    public Double getFacebookReShare() {
        return facebookReShare;
    }

    public Double getTwitterClickThrough() {
        return twitterClickThrough;
    }

    public Double getFacebookClickThrough() {
        return facebookClickThrough;
    }

    public Double getLinkedInClickThrough() {
        return linkedInClickThrough;
    }

    public Double getSuggestedContent() {
        return suggestedContent;
    }
}

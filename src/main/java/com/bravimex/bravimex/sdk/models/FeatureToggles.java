/*
 * The company's feature switches as Gson reads them from JSON. Each flag is a boolean with a
 * getter, so any key the server leaves out reads as false, meaning disabled. Only
 * leaderBoardEnabled has a setter, and it is also the only field without @SerializedName. It is
 * therefore read from a key spelled like the field name, unless a naming policy is set, and
 * callers can also set it locally after parsing. No other field changes after Gson fills it.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class represents company feature toggles
 */

public class FeatureToggles implements Serializable {
    @SerializedName("native_sharing_enabled")
    private boolean nativeSharingEnabled;

    @SerializedName("element_enabled")
    private boolean elementEnabled;

    @SerializedName("notifications_enabled")
    private boolean notificationsEnabled;

    @SerializedName("email_login_enabled")
    private boolean emailLoginEnabled;

    /**
     * The key is "featured_posts", without the "_enabled" suffix the other keys use, so JSON
     * fixtures or server changes must keep that exact spelling.
     */
    @SerializedName("featured_posts")
    private boolean featuredPostsEnabled;

    private boolean leaderBoardEnabled;

    @SerializedName("post_interactions_enabled")
    private boolean postInteractionsEnabled;

    @SerializedName("post_comments_enabled")
    private boolean postCommentsEnabled;

    @SerializedName("post_reactions_enabled")
    private boolean postReactionsEnabled;

    @SerializedName("slack_integration_enabled")
    private boolean slackIntegrationEnabled;

    @SerializedName("compliance_enabled")
    private boolean complianceEnabled;

    /**
     * This flag and leaderBoardEnabled are separate fields, and the code here doesn't relate one
     * to the other.
     */
    @SerializedName("multiple_leaderboards_enabled")
    private boolean multipleLeaderboardsEnabled;

    public boolean isNativeSharingEnabled() {
        return nativeSharingEnabled;
    }

    public boolean isElementEnabled() {
        return elementEnabled;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isEmailLoginEnabled() {
        return emailLoginEnabled;
    }

    public boolean isFeaturedPostsEnabled() {
        return featuredPostsEnabled;
    }

    public boolean isLeaderBoardEnabled() {
        return leaderBoardEnabled;
    }

    public void setLeaderBoardEnabled(boolean leaderBoardEnabled) {
        this.leaderBoardEnabled = leaderBoardEnabled;
    }

    public boolean isPostInteractionsEnabled() {
        return postInteractionsEnabled;
    }

    public boolean isPostCommentsEnabled() {
        return postCommentsEnabled;
    }

    public boolean isPostReactionsEnabled() {
        return postReactionsEnabled;
    }

    public boolean isSlackIntegrationEnabled() {
        return slackIntegrationEnabled;
    }

    public boolean isComplianceEnabled() {
        return complianceEnabled;
    }

    public boolean isMultipleLeaderboardsEnabled() {
        return multipleLeaderboardsEnabled;
    }
}

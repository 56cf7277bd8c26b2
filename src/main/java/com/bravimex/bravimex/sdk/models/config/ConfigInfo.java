/*
 * Root configuration response parsed by Gson. It combines an error code, a storage URL, a Facebook
 * network id and nested sections for branding, inbox, leaderboard, integrations, content,
 * personalization, featured posts, feature toggles and native sharing. Each nested section is null
 * when its key is missing, and only some sections have accessors.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bravimex.bravimex.sdk.models.FeatureToggles;
import com.bravimex.bravimex.sdk.models.NativeShareSettings;

public class ConfigInfo {
    @Expose
    @SerializedName("error")
    public Integer error;

    @Expose
    @SerializedName("s3_url")
    public String s3Url;

    @Expose
    @SerializedName("network_facebook_id")
    public Integer networkFacebookId;

    @Expose
    @SerializedName("branded_settings")
    public BrandedSettings brandedSettings;

    @Expose
    @SerializedName("inbox_settings")
    public InboxSettings inboxSettings;

    @Expose
    @SerializedName("leaderboard_settings")
    public LeaderboardSettings leaderboardSettings;

    @SerializedName("integration_settings")
    public IntegrationSettings integrationSettings;

    @SerializedName("content_settings")
    public ContentSettings contentSettings;

    @SerializedName("personalization_settings")
    public PersonalizationSettings personalizationSettings;

    @SerializedName("featured_posts_settings")
    public FeaturedPostsSettings featuredPostsSettings;

    @SerializedName("feature_toggles")
    private FeatureToggles featureToggles;

    @SerializedName("native_sharing_apps_settings")
    private NativeShareSettings nativeShareSettings;

    /**
     * Returns true only when the section exists and has a non-null title, so a section that has
     * other values but no title counts as absent.
     */
    public boolean containsBrandedSettings() {
        return brandedSettings != null && brandedSettings.title != null;
    }

    public BrandedSettings getBrandedSettings() {
        return brandedSettings;
    }

    public LeaderboardSettings getLeaderboardSettings() {
        return leaderboardSettings;
    }

    public FeatureToggles getFeatureToggles() {
        return featureToggles;
    }

    /**
     * This is the only setter, and it lets callers replace the parsed toggles.
     */
    public void setFeatureToggles(FeatureToggles featureToggles) {
        this.featureToggles = featureToggles;
    }

    public NativeShareSettings getNativeShareSettings() {
        return nativeShareSettings;
    }
}

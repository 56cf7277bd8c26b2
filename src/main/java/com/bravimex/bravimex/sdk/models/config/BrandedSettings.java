/*
 * Branding configuration that Gson reads from the branded_settings section. It covers the title,
 * sign-in texts and images, colors, policy text, subdomain, placeholders, and nested tint and UTM
 * settings. Every field is public and nullable, so any key missing from the response leaves null.
 * Every field carries @Expose, so it is still read when Gson is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandedSettings {
    @Expose
    @SerializedName("ios")
    public Ios ios;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("signin_explainer")
    public String signinExplainer;

    @Expose
    @SerializedName("signin_favicon")
    public String signinFavicon;

    /**
     * Image, favicon and color values are plain strings, and nothing here checks their format.
     */
    @Expose
    @SerializedName("signin_background_image")
    public String signinBackgroundImage;

    @Expose
    @SerializedName("social_media_policy")
    public String socialMediaPolicy;

    @Expose
    @SerializedName("topbar_background_image")
    public String topbarBackgroundImage;

    @Expose
    @SerializedName("subdomain")
    public String subdomain;

    @Expose
    @SerializedName("utm_settings")
    public UtmSettings utmSettings;

    @Expose
    @SerializedName("email_placeholder")
    public String emailPlaceholder;

    @Expose
    @SerializedName("suggest_post_description")
    public String suggestPostDescription;

    @Expose
    @SerializedName("suggest_post_placeholder")
    public String suggestPostPlaceholder;

    /**
     * This is the only boolean and it is boxed, so an absent key gives null rather than false, and
     * callers must handle null.
     */
    @Expose
    @SerializedName("show_geolink_option")
    public Boolean showGeolinkOption;

    @Expose
    @SerializedName("post_controls_background_color")
    public String postControlsBackgroundColor;

    @Expose
    @SerializedName("post_border_top_color")
    public String postBorderTopColor;

    @Expose
    @SerializedName("email_template_prefix")
    public String emailTemplatePrefix;

    @Expose
    @SerializedName("invite_email")
    public String inviteEmail;
}

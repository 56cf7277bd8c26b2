/*
 * Personalization options for Twitter, Facebook and LinkedIn, each with an enabled flag and
 * placeholder text. The flags are primitive booleans, so an absent key reads as false, while
 * absent placeholders stay null.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.SerializedName;

public class PersonalizationSettings {

    @SerializedName("twitter_enabled")
    public boolean twitterEnabled;

    @SerializedName("placeholder_text_twitter")
    public String placeholderTextTwitter;

    @SerializedName("facebook_enabled")
    public boolean facebookEnabled;

    @SerializedName("placeholder_text_facebook")
    public String placeholderTextFacebook;

    @SerializedName("linkedin_enabled")
    public boolean linkedInEnabled;

    @SerializedName("placeholder_text_linkedin")
    public String placeholderTextLinkedIn;

}

/*
 * Integration section that holds the Slack options, read from slack_settings into a field named
 * slackIntegration.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntegrationSettings {

    @Expose
    @SerializedName("slack_settings")
    public SlackSettings slackIntegration;

}

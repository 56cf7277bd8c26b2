/*
 * Slack integration data: settings, a status and a channel.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bravimex.bravimex.sdk.models.config.SlackSettings;

public class Slack {

    @Expose
    @SerializedName("settings")
    public SlackSettings settings;

    /**
     * Boxed, so a missing status stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("status")
    public Integer status;

    @Expose
    @SerializedName("channel")
    public String channel;
}

/*
 * Slack option held in a boxed Boolean, so an absent key gives null, not false.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.SerializedName;

public class SlackSettings {

    @SerializedName("push_on_post_create_default")
    public Boolean pushOnPostCreateDefault;

}

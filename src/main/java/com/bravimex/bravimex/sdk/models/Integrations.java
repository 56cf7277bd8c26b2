/*
 * Gson target for an integrations object; slack is null when the key is absent.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Integrations {
    @SerializedName("slack")
    public Slack slack;
}

/*
 * UTM values from branded settings (version, term, source, medium and campaign), kept as raw
 * strings with no validation. Any key missing from the JSON leaves null.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UtmSettings {

    @Expose
    @SerializedName("utm_version")
    public String utmVersion;

    @Expose
    @SerializedName("utm_term")
    public String utmTerm;

    @Expose
    @SerializedName("utm_source")
    public String utmSource;

    @Expose
    @SerializedName("utm_medium")
    public String utmMedium;

    @Expose
    @SerializedName("utm_campaign")
    public String utmCampaign;
}

/*
 * Single sign-on settings: Google and SAML enable flags plus a SAML url. The flags default to
 * false and the url to null whenever their keys are missing from the JSON.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SsoSettings implements Serializable {

    @SerializedName("google_enabled")
    private boolean googleEnabled;
    @SerializedName("saml_enabled")
    private boolean samlEnabled;
    /**
     * Stored independently of samlEnabled. Nothing here checks that a url is present when SAML is
     * enabled.
     */
    @SerializedName("saml_url")
    private String samlUrl;

    public boolean isSamlEnabled() {
        return samlEnabled;
    }

    public void setSamlEnabled(boolean samlEnabled) {
        this.samlEnabled = samlEnabled;
    }

    public boolean isGoogleEnabled() {
        return googleEnabled;
    }

    public void setGoogleEnabled(boolean googleEnabled) {
        this.googleEnabled = googleEnabled;
    }

    public String getSamlUrl() {
        return samlUrl;
    }

    public void setSamlUrl(String samlUrl) {
        this.samlUrl = samlUrl;
    }
}

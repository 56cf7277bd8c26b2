package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An invitation to join a company, read from an invite link. code and settings are filled in by
 * the app: the link's code, and the company's settings when the link names its sub-domain.
 */
public class Invite implements Serializable {

    @SerializedName("username")
    private String username;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("company_logo")
    private String companyLogo;

    private String code;
    private CompanySettings settings;

    public String getUsername() {
        return username;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CompanySettings getSettings() {
        return settings;
    }

    public void setSettings(CompanySettings settings) {
        this.settings = settings;
    }

    /**
     * True when the company lets the invitee sign up through Google or SSO; that needs the
     * company's settings.
     */
    public boolean hasSocial() {
        // False until the company's settings are known, or when they carry no SSO section.
        if (settings == null || settings.getSsoSettings() == null) {
            return false;
        }
        SsoSettings ssoSettings = settings.getSsoSettings();
        // Either method alone is enough.
        return ssoSettings.isGoogleEnabled() || ssoSettings.isSamlEnabled();
    }
}

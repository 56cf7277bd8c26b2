package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A company's public sign-in settings, looked up by its sub-domain before anyone signs in: its
 * branding (logo, background, tint colour) and the sign-in methods it allows.
 */
public class CompanySettings implements Serializable {

    /**
     * Every field type must stay Serializable, since Invite, which is Serializable, holds a
     * CompanySettings. SsoSettings and FeatureToggles included.
     */
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("subdomain")
    private String subDomain;
    /**
     * A nested {"color": ...} object. Both it and its colour string may be null when the keys are
     * missing.
     */
    @SerializedName("tint_color")
    private TintColor tintColor;
    @SerializedName("logo")
    private String logo;
    @SerializedName("sign_in_background_image")
    private String signInBackgroundImage;
    /**
     * Null when the key is missing. Invite.hasSocial treats that as no social sign-in.
     */
    @SerializedName("sso_settings")
    private SsoSettings ssoSettings;
    @SerializedName("feature_toggles")
    private FeatureToggles featureToggles;

    public int getCompanyId() {
        return companyId;
    }

    public String getSubDomain() {
        return subDomain;
    }

    public TintColor getTintColor() {
        return tintColor;
    }

    public String getLogo() {
        return logo;
    }

    public String getSignInBackgroundImage() {
        return signInBackgroundImage;
    }

    public SsoSettings getSsoSettings() {
        return ssoSettings;
    }

    public FeatureToggles getFeatureToggles() {
        return featureToggles;
    }

    /**
     * The branding colour as a "#RRGGBB" string.
     */
    public static class TintColor implements Serializable {

        @SerializedName("color")
        private String color;

        public String getColor() {
            return color;
        }
    }
}

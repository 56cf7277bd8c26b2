/*
 * Declares the app's persisted settings as getter and setter pairs: session token, company id,
 * sub-domain, tint colour, environment URL, device registration, clipboard URL, feature-discovery
 * flags and theme. It also declares a clear that resets session state.
 */
package com.bravimex.bravimex.utils.sharedpreferences;

import com.bravimex.bravimex.sdk.constants.EnvUrl;
import com.bravimex.bravimex.sdk.constants.UiPref;
import com.bravimex.bravimex.utils.constants.FeatureType;

public interface PBPreferences {

    String getToken();

    void updateToken(String token);

    int getCompanyId();

    void setCompanyId(int companyId);

    String getBrandingTintColor();

    String getSubDomain();

    void updateSubDomain(String subDomain);

    void updateBrandingTintColor(String brandingTintColor);

    @EnvUrl
    String getEnvironmentUrl();

    void setEnvironmentUrl(@EnvUrl String url);

    boolean hasRegisterDevice();

    void setHasRegisteredDevice(boolean registeredDevice);

    void setClipboardUrlText(String url);

    String getClipboardUrlText();

    boolean hasShownFeature(@FeatureType String featureDiscovery);

    void setHasShownFeature(@FeatureType String featureDiscovery);

    UiPref getUiPref();

    void setUiPref(UiPref pref);

    /**
     * Resets session values; which settings it touches is left to the implementation.
     */
    void clear();
}

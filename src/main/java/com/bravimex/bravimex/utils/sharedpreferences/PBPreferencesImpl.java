/*
 * Keeps the PBPreferences settings in the app's default SharedPreferences, one fixed key per
 * setting, and returns a fallback value when a key is absent. Each setter opens an editor, writes
 * one value and calls apply. The in-memory value changes at once, and the disk write happens in
 * the background.
 */
package com.bravimex.bravimex.utils.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bravimex.bravimex.sdk.constants.EnvUrl;
import com.bravimex.bravimex.sdk.constants.UiPref;
import com.bravimex.bravimex.utils.PBConstants;

public class PBPreferencesImpl implements PBPreferences {
    /**
     * Used only to look up the preferences file on each access; nothing else is cached.
     */
    private Context context;

    public PBPreferencesImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getToken() {
        return getPrefs().getString("pb_token", PBConstants.PB_SHARED_PREFS_DEFAULT_STRING_VALUE);
    }

    @Override
    public void updateToken(String token) {
        getPrefs()
                .edit()
                .putString("pb_token", token)
                .apply();
    }

    @Override
    public int getCompanyId() {
        // -1 marks that no company is stored; clear writes the same -1 back.
        return getPrefs().getInt("pb_company_id", -1);
    }

    @Override
    public void setCompanyId(int companyId) {
        getPrefs()
                .edit()
                .putInt("pb_company_id", companyId)
                .apply();
    }

    @Override
    public String getSubDomain() {
        return getPrefs().getString("pb_sub_domain", "");
    }

    @Override
    public void updateSubDomain(String subDomain) {
        getPrefs()
                .edit()
                .putString("pb_sub_domain", subDomain)
                .apply();
    }

    @Override
    public void updateBrandingTintColor(String brandingTintColor) {
        getPrefs()
                .edit()
                .putString("branding_tint_color", brandingTintColor)
                .apply();
    }

    // Always the fixed brand colour; the stored value is not read back.
    @Override
    public String getBrandingTintColor(){
        return "#4EC29C";
    }

    @EnvUrl
    @Override
    public String getEnvironmentUrl() {
        // This default is returned until setEnvironmentUrl stores a value, and again after clear
        // removes that value.
        return getPrefs().getString("pb_environment", "https://app.example/api/");
    }

    @Override
    public void setEnvironmentUrl(@EnvUrl String environment) {
        getPrefs()
                .edit()
                .putString("pb_environment", environment)
                .apply();
    }

    @Override
    public boolean hasRegisterDevice() {
        return getPrefs().getBoolean("registered_device", false);
    }

    @Override
    public void setHasRegisteredDevice(boolean registeredDevice) {
        getPrefs()
                .edit()
                .putBoolean("registered_device", registeredDevice)
                .apply();
    }

    @Override
    public void setClipboardUrlText(String url) {
        getPrefs()
                .edit()
                .putString("pb_clipboard_url", url)
                .apply();
    }

    @Override
    public String getClipboardUrlText() {
        // Returns null, not an empty string, when nothing was stored.
        return getPrefs().getString("pb_clipboard_url", null);
    }

    @Override
    public boolean hasShownFeature(String featureType) {
        // The feature name itself is the key, in the same file as the fixed keys, so it must not
        // equal one of them, such as pb_token.
        return getPrefs().getBoolean(featureType, false);
    }

    @Override
    public void setHasShownFeature(String featureType) {
        getPrefs()
                .edit()
                .putBoolean(featureType, true)
                .apply();
    }

    @Override
    public UiPref getUiPref() {
        // A missing theme key falls back to FOLLOW_SYSTEM's string before conversion; how any
        // other stored string maps to a value is decided by fromString.
        return UiPref.fromString(getPrefs().getString("pb_ui_pref_theme",
                UiPref.FOLLOW_SYSTEM.getValue()));
    }

    @Override
    public void setUiPref(UiPref pref) {
        getPrefs()
                .edit()
                .putString("pb_ui_pref_theme", pref.getValue())
                .apply();
    }

    @Override
    public void clear() {
        // Only four settings are reset. putString with null removes the key, so getToken then
        // yields the default constant and getEnvironmentUrl the default URL. Sub-domain, clipboard
        // URL, theme, tint and feature flags are kept.
        setHasRegisteredDevice(false);
        setCompanyId(-1);
        setEnvironmentUrl(null);
        updateToken(null);
    }

    private SharedPreferences getPrefs()
    {
        // Every call fetches the default preferences for the context, so all keys share one file.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }


}

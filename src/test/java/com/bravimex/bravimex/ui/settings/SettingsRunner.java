package com.bravimex.bravimex.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.stubserver.StubApiServer;

import org.robolectric.RuntimeEnvironment;

/** Signs a user in the way the app does at start, then opens the settings menu. */
final class SettingsRunner {

    private SettingsRunner() {
    }

    /**
     * Returns the settings activity so callers can click its menu items or read its texts.
     */
    static Activity openSettings(StubApiServer server, String username) {
        AppRunner.startSignedIn(server, username);
        return AppRunner.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    /**
     * Returns an empty string when no token has been stored.
     */
    static String token() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pb_token", "");
    }
}

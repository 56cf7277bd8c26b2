package com.bravimex.bravimex.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.stubserver.StubApiServer;

import org.robolectric.RuntimeEnvironment;

/** Signs a user in the way the app does at start, then opens the settings menu. */
final class SettingsRunner {

    private SettingsRunner() {
    }

    static Activity openSettings(StubApiServer server, String username) {
        String token = server.store.signIn(server.store.find("users", "username", username));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("pb_token", token).commit();
        AppRunner.launch(PBSplashActivity.class, null);
        AppRunner.next();
        return AppRunner.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    static String token() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pb_token", "");
    }
}

/*
 * Covers how a stored session outlives the app and how it changes. Offline, the splash screen
 * opens the main screen from data kept on the device. Switching team in settings restarts through
 * the splash screen into the other team. Signing out returns to login, clears the stored token and
 * ends the session on the server. storedToken reads the token from the default preferences and
 * gives an empty string when none is stored.
 */
package com.bravimex.bravimex.ui.login;

import static com.bravimex.bravimex.ui.login.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.settings.SettingsActivity;
import com.bravimex.bravimex.ui.settings.SwitchTeamFragment;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    private static String storedToken() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("pb_token", "");
    }

    @Test
    public void offlineTheSplashOpensTheMainScreenFromWhatIsStored() {
        AppRunner.startSignedIn(server, "ana@acme.test");
        // Stopping the server, clearing the in-memory client data and reporting no active network
        // leave the splash screen only what sign-in stored on the device.
        server.stop();
        PBClientData.clear();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        AppRunner.launch(PBSplashActivity.class, null);
        Activity main = AppRunner.next();

        assertEquals(PBMainActivity.class, main.getClass());
        // Even without a network the main screen must stay open, not finish at once.
        assertFalse(main.isFinishing());
        // The branded title has to come from storage, since the in-memory data was cleared and the
        // server is down.
        assertEquals("Acme news", PBClientData.getInstance().getConfigInfo().brandedSettings.title);
    }

    @Test
    public void switchingTeamReloadsTheOtherTeamAndSigningOutReturnsToLogin() {
        AppRunner.startSignedIn(server, "ana@acme.test");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        SettingsActivity settings = AppRunner.launch(SettingsActivity.class, open);
        click(settings, R.id.pb_settings_switch_team);
        // Finds the chooser by type among the settings screen's fragments; if several match, the
        // last one is kept.
        SwitchTeamFragment chooser = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof SwitchTeamFragment) {
                chooser = (SwitchTeamFragment) f;
            }
        }
        RecyclerView list = chooser.requireView().findViewById(R.id.pb_login_teams_list);
        // Position 1 is the second team in the list, and tapping its row switches to that team.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The switch restarts through the splash screen, which opens the main screen with the
        // other team's branding and moves the user to company 2 on the server.
        assertEquals(PBSplashActivity.class, AppRunner.next().getClass());
        assertEquals(PBMainActivity.class, AppRunner.next().getClass());
        assertEquals("Globex stories", PBClientData.getInstance().getConfigInfo().brandedSettings.title);
        assertEquals(2, server.store.find("users", "username", "ana@acme.test").get("company_id").getAsInt());

        // The token is read before signing out, so the server can be checked for it afterwards.
        String token = storedToken();
        click(AppRunner.launch(SettingsActivity.class, open), R.id.pb_settings_sign_out);

        assertEquals(PBLoginActivity.class, AppRunner.next().getClass());
        assertEquals("", storedToken());
        // The old token maps to no user on the server any more, so sign-out ended the session
        // there and not only on the device.
        assertNull(server.store.userByToken(token));
    }
}

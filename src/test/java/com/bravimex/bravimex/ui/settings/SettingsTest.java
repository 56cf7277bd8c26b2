/*
 * Robolectric test of the settings menu against a stub API server. It checks that the menu shows
 * the signed-in user's formatted name and the switch-team row, then taps each of seven rows in
 * turn and checks that the activity started is the matching settings screen.
 */
package com.bravimex.bravimex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;


import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.PBOpenSourceLicensesActivity;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsActivity;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsActivity;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordActivity;
import com.bravimex.bravimex.ui.settings.profile.EditProfileActivity;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsActivity;
import com.bravimex.bravimex.ui.settings.support.PBHelpSupportActivity;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    @Test
    public void theMenuShowsTheUserAndLeadsToEachSettingsScreen() {
        Activity settings = SettingsRunner.openSettings(server, "ana@acme.test");

        // The expected text is built from the same format string the app uses, with the first and
        // last names.
        assertTrue(AppRunner.visibleTexts(settings).contains(settings.getString(R.string.pb_settings_user_name, "Ana", "Silva")));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.pb_settings_switch_team).getVisibility());
        // items and screens are parallel arrays: tapping items[i] must start screens[i].
        int[] items = {R.id.pb_settings_edit_profile, R.id.pb_settings_linked_accounts, R.id.pb_settings_queue,
                R.id.pb_settings_notifications, R.id.pb_settings_change_password, R.id.pb_settings_help,
                R.id.pb_settings_licenses};
        Class<?>[] screens = {EditProfileActivity.class, LinkedAccountsActivity.class, QueueSettingsActivity.class,
                NotificationSettingsActivity.class, ChangePasswordActivity.class, PBHelpSupportActivity.class,
                PBOpenSourceLicensesActivity.class};
        // This clears activities recorded while settings was opening, so that each
        // getNextStartedActivity below returns the one started by the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int i = 0; i < items.length; i++) {
            settings.findViewById(items[i]).performClick();
            // Robolectric records started activities without running them; each call takes the
            // next recorded intent, so every iteration checks only its own tap.
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

/*
 * Robolectric tests of the change-password screen against a stub API server. Each test signs a
 * user in through SettingsRunner, fills the three fields with type and taps Save. It then checks
 * both what the screen shows and the password the stub store holds. A change the server accepts
 * replaces the sign-in token and closes the screen. A refused change shows its reason in the app's
 * snackbar, which snackbar reads, and leaves the stored password as it was.
 */
package com.bravimex.bravimex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.custom.PBCustomSnackbar;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordActivity;

import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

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
    public void theSettingsMenuLeadsToAPasswordChangeThatSignInThenTakes() {
        Activity settings = SettingsRunner.openSettings(server, "ana@acme.test");
        settings.findViewById(R.id.pb_settings_change_password).performClick();
        // The settings row starts the screen, and AppRunner.next returns it.
        ChangePasswordActivity screen = (ChangePasswordActivity) AppRunner.next();

        type(screen, "Sunrise-42", "Moonlit-88!", "Moonlit-88!");
        // The token before saving, compared below to detect the new sign-in.
        String oldToken = SettingsRunner.token();
        screen.findViewById(R.id.btnSave).performClick();

        // A successful change ends with a fresh token.
        AppRunner.waitUntil(() -> !SettingsRunner.token().equals(oldToken));
        assertEquals("Moonlit-88!", server.store.find("users", "id", 11).get("password").getAsString());
        // The new token must belong to a user on the server.
        assertNotEquals(null, server.store.userByToken(SettingsRunner.token()));
        // The success animation ends and the screen closes.
        AppRunner.waitUntilClosed(screen);
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedByTheServer() {
        SettingsRunner.openSettings(server, "ben@acme.test");
        // Launched directly instead of through the settings menu.
        ChangePasswordActivity screen = AppRunner.launch(ChangePasswordActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));

        type(screen, "Harbor-00", "Tideway-31#", "Tideway-31#");
        screen.findViewById(R.id.btnSave).performClick();

        // The wrong current password is sent and refused, and the message arrives as a snackbar.
        assertEquals(screen.getString(R.string.pb_error_user_incorrect_confirmation_password), snackbar(screen));
        // User 12's stored password is unchanged.
        assertEquals("Harbor-77", server.store.find("users", "id", 12).get("password").getAsString());
    }

    @Test
    public void theNewPasswordMustBeRepeatedAndFollowThePolicy() {
        SettingsRunner.openSettings(server, "ben@acme.test");
        ChangePasswordActivity screen = AppRunner.launch(ChangePasswordActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));

        type(screen, "Harbor-77", "Tideway-31#", "Tideway-31");
        // Fields that don't match hide Save and put the match error on the repeat field's layout,
        // before anything is sent.
        assertEquals(View.GONE, screen.findViewById(R.id.btnSave).getVisibility());
        assertEquals(screen.getString(R.string.pb_error_password_match),
                ((com.google.android.material.textfield.TextInputLayout) screen.findViewById(R.id.tilRepeatPassword)).getError());

        type(screen, "Harbor-77", "tideway31", "tideway31");
        screen.findViewById(R.id.btnSave).performClick();
        // Matching fields that break the policy are refused with the policy message, and nothing
        // is stored.
        assertEquals(screen.getString(R.string.pb_error_sign_up_password_policy), snackbar(screen));
        assertEquals("Harbor-77", server.store.find("users", "id", 12).get("password").getAsString());
    }

    /**
     * Sets all three fields in order: current, new, then repeated.
     */
    private static void type(Activity screen, String current, String fresh, String repeat) {
        ((EditText) screen.findViewById(R.id.edtCurrentPassword)).setText(current);
        ((EditText) screen.findViewById(R.id.edtNewPassword)).setText(fresh);
        ((EditText) screen.findViewById(R.id.edtRepeatPassword)).setText(repeat);
    }

    /** The message of the snackbar the screen shows, once it shows one. */
    static String snackbar(FragmentActivity screen) {
        PBCustomSnackbar[] shown = new PBCustomSnackbar[1];
        AppRunner.waitUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // If more than one snackbar fragment has a view, the last one found is used.
                if (f instanceof PBCustomSnackbar && f.getView() != null) {
                    shown[0] = (PBCustomSnackbar) f;
                }
            }
            return shown[0] != null;
        });
        return ((android.widget.TextView) shown[0].getView().findViewById(R.id.pb_snackbar_text)).getText().toString();
    }
}

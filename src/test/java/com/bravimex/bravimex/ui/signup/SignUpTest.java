package com.bravimex.bravimex.ui.signup;

import static com.bravimex.bravimex.ui.login.BrandedSignInTest.browse;
import static com.bravimex.bravimex.ui.login.BrandedSignInTest.openAppLink;
import static com.bravimex.bravimex.ui.login.LoginTest.click;
import static com.bravimex.bravimex.ui.login.LoginTest.dialogTexts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.PBSignInData;
import com.bravimex.bravimex.ui.login.BrandedSignInTest;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpActivity;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
        // A fresh app process: no team chosen on the login screen.
        PBSignInData.getInstance().setCompanyId(0);
        // The browser from the login tests is installed so that the SSO button's page can be
        // opened and a result link sent back.
        BrandedSignInTest.installBrowser();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    /**
     * Opens the invite link and returns the first activity it starts.
     */
    private static Activity openInvite(String query) throws Exception {
        openAppLink(Uri.parse("bravimex://user-sign-up?" + query));
        return AppRunner.next();
    }

    /**
     * A null text leaves its field untouched, so later calls can change one field and keep the
     * others.
     */
    private static void fill(Activity form, String first, String last, String email, String password, String confirm) {
        int[] ids = {R.id.inputFirstName, R.id.inputLastName, R.id.inputEmail, R.id.inputPassword, R.id.inputPasswordConfirm};
        String[] texts = {first, last, email, password, confirm};
        for (int i = 0; i < ids.length; i++) {
            if (texts[i] != null) {
                ((EditText) form.findViewById(ids[i])).setText(texts[i]);
            }
        }
    }

    private static JsonObject user(StubApiServer server, String username) {
        return server.store.find("users", "username", username);
    }

    @Test
    public void anInviteeSignsUpOnceThePasswordsMatchAndMeetThePolicy() throws Exception {
        Activity social = openInvite("code=acme-dara&subdomain=acme");
        assertEquals(SocialSignUpActivity.class, social.getClass());
        social.findViewById(R.id.btnSignUpEmail).performClick();
        Activity form = AppRunner.next();
        // The form is filled from the invite, so the test waits until the invitee's first name
        // appears.
        AppRunner.waitUntil(() -> "Dara".contentEquals(((TextView) form.findViewById(R.id.inputFirstName)).getText()));

        // While the confirmation differs, the sign-up button is hidden and the mismatch error is
        // shown.
        fill(form, null, null, null, "sunrise", "sunrse");
        assertEquals(View.GONE, form.findViewById(R.id.btnSignUp).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.passwordMatchError).getVisibility());
        fill(form, null, null, null, null, "sunrise");
        click(form, R.id.btnSignUp);
        // A matching but weak password is sent and refused, and the app shows the policy message
        // in a dialog.
        AppRunner.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.pb_error_sign_up_password_policy),
                ((TextView) policy.findViewById(android.R.id.message)).getText().toString());

        fill(form, null, null, null, "Sunrise-77", "Sunrise-77");
        click(form, R.id.btnSignUp);

        // A successful sign-up goes to the splash screen and then to the main screen.
        assertEquals(PBSplashActivity.class, AppRunner.next().getClass());
        assertEquals(PBMainActivity.class, AppRunner.next().getClass());
        // The last name was never typed, so the stored value comes from the invite.
        assertEquals("Quinn", user(server, "dara@acme.test").get("last_name").getAsString());
    }

    @Test
    public void anOpenInviteRefusesAnExistingAddressAndIsThenUsedUp() throws Exception {
        // An open invite without a subdomain goes straight to the email form.
        Activity form = openInvite("code=acme-open");
        assertEquals(SignUpActivity.class, form.getClass());
        // Ben's address already exists, so the server refuses it and the user-exists error is
        // shown.
        fill(form, "Finn", "Berg", "ben@acme.test", "Lantern-55", "Lantern-55");
        click(form, R.id.btnSignUp);
        AppRunner.waitUntil(() -> dialogTexts((FragmentActivity) form).contains(form.getString(R.string.pb_error_user_exists)));

        // Only the email is changed; the names and passwords stay as filled.
        fill(form, null, null, "finn@acme.test", null, null);
        click(form, R.id.btnSignUp);
        assertEquals(PBSplashActivity.class, AppRunner.next().getClass());
        // The new user joins the invite's company, which has id 1.
        assertEquals(1, user(server, "finn@acme.test").get("company_id").getAsInt());

        // Opening the same open invite a second time fails with the invite-link toast, so one use
        // consumes it.
        openAppLink(Uri.parse("bravimex://user-sign-up?code=acme-open"));
        AppRunner.waitUntil(() -> form.getString(R.string.pb_error_invite_link).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void socialSignUpRefusesAnotherAccountAndSignsTheInviteeUpThroughSso() throws Exception {
        Activity social = openInvite("code=globex-eli&subdomain=globex");
        click(social, R.id.btnSignUpSSo);
        // The browser returns a sign-in for an account other than the invited one, and the app
        // shows the sign-in failure dialog.
        openAppLink(browse("cleo@globex.test"));
        AppRunner.waitUntil(() -> dialogTexts((FragmentActivity) social).contains(social.getString(R.string.pb_auth_google_sign_in_failed)));

        click(social, R.id.btnSignUpSSo);
        // Signing in with the invited address completes the sign-up and opens the main screen, and
        // the user is placed in company 2.
        openAppLink(browse("eli@globex.test"));

        assertEquals(PBMainActivity.class, AppRunner.next().getClass());
        assertEquals(2, user(server, "eli@globex.test").get("company_id").getAsInt());
    }
}

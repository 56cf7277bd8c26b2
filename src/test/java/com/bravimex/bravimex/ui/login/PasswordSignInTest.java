/*
 * Drives the password sign-in screen against a stub server, using the sign-in data the e-mail
 * route leaves behind. One test types a wrong password and waits for the error dialog. It then
 * types the right one and expects the main screen, with the user now on company 2. The other test
 * asks for a password reset and checks that the server flagged it on that user's record.
 */
package com.bravimex.bravimex.ui.login;

import static com.bravimex.bravimex.ui.login.LoginTest.click;
import static com.bravimex.bravimex.ui.login.LoginTest.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.PBSignInData;
import com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordSignInTest {

    private StubApiServer server;
    private PBPasswordSignInActivity screen;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
        // As the e-mail route leaves it for Globex, before the branded screen opens this one.
        PBSignInData.getInstance().setEmailAddress("ana@acme.test");
        // Company 2 is the team the sign-in must land on; the first test reads company_id 2 back
        // from the user's server record.
        PBSignInData.getInstance().setCompanyId(2);
        PBSignInData.getInstance().setSubDomain("globex");
        screen = AppRunner.launch(PBPasswordSignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PBPasswordSignInActivity.class));
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneOpensTheMainScreen() {
        EditText password = screen.findViewById(R.id.pb_login_password_input);
        // Differs from the accepted password only in the last digit, so the two attempts differ in
        // nothing but the password.
        password.setText("Sunrise-41");
        click(screen, R.id.pb_login_navigation_btn);
        AppRunner.waitUntil(() -> dialogTexts(screen).contains(screen.getString(R.string.pb_auth_sign_in_error)));

        password.setText("Sunrise-42");
        click(screen, R.id.pb_login_navigation_btn);

        assertEquals(PBMainActivity.class, AppRunner.next().getClass());
        assertEquals(2, server.store.find("users", "username", "ana@acme.test").get("company_id").getAsInt());
    }

    @Test
    public void aForgottenPasswordRequestReachesTheTeamsServer() {
        click(screen, R.id.pb_reset_password);
        AppRunner.waitUntil(() -> dialogTexts(screen).contains(screen.getString(R.string.pb_password_resent_sent)));

        // The reset request is tied to the e-mail in the sign-in data, shown by the flag set on
        // that user's record.
        assertTrue(server.store.find("users", "username", "ana@acme.test").get("password_reset_requested").getAsBoolean());
    }
}

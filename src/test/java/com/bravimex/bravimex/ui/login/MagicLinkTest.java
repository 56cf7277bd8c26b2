/*
 * Signs in through an e-mailed link. Given a stored e-mail and company id, the password screen
 * asks the stub server for a magic link. The encrypted token the server stored is then handed to
 * the deep-link activity as if the link were opened. The test checks that the app reaches the main
 * screen and holds a session for that user, and that the server no longer keeps the link.
 */
package com.bravimex.bravimex.ui.login;

import static com.bravimex.bravimex.ui.login.LoginTest.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.models.PBSignInData;
import com.bravimex.bravimex.ui.login.magiclink.PBMagicLinkDeepLinkActivity;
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
public class MagicLinkTest {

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
    public void theRequestedLinkSignsInWhenOpened() {
        // The password screen reads the e-mail and company from the shared sign-in data, so both
        // are set before it is launched.
        PBSignInData.getInstance().setEmailAddress("cleo@globex.test");
        PBSignInData.getInstance().setCompanyId(2);
        PBPasswordSignInActivity screen = AppRunner.launch(PBPasswordSignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PBPasswordSignInActivity.class));
        click(screen, R.id.pb_login_magic_link_btn);
        // The request goes out in the background, so the test waits until the server has stored
        // exactly one link before reading its token.
        AppRunner.waitUntil(() -> server.store.list("magic_links").size() == 1);
        String token = server.store.list("magic_links").get(0).getAsJsonObject().get("encrypted_token").getAsString();

        AppRunner.launch(PBMagicLinkDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("bravimex://magic-link-sign-in?encrypted_token=" + token)));

        assertEquals(PBMainActivity.class, AppRunner.next().getClass());
        assertEquals("cleo@globex.test", server.store.userByToken(PBClientData.getInstance().getToken()).get("username").getAsString());
        // After the sign-in the server keeps no magic link, so the link can't be reused.
        assertEquals(0, server.store.list("magic_links").size());
    }
}

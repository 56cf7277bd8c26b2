package com.bravimex.bravimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.ui.login.PBLoginActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutASessionTheSplashLeadsToLogin() {
        AppRunner.launch(PBSplashActivity.class, null);
        assertEquals(PBLoginActivity.class, AppRunner.next().getClass());
    }

    @Test
    public void withAStoredSessionTheSplashRefreshesTheUserAndOpensTheMainScreen() {
        String token = server.store.signIn(server.store.find("users", "username", "ben@acme.test"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("pb_token", token).commit();

        AppRunner.launch(PBSplashActivity.class, null);
        Activity next = AppRunner.next();

        assertEquals(PBMainActivity.class, next.getClass());
        assertEquals("Acme news", PBClientData.getInstance().getConfigInfo().brandedSettings.title);
        assertTrue(PBClientData.getInstance().getConfigInfo().getFeatureToggles().isLeaderBoardEnabled());
    }
}

/*
 * Checks where the splash screen leads at start-up: with no stored session it opens login, and
 * with a session stored for a seed user it opens the main screen once the company configuration is
 * in the process-wide client data. AppRunner gives each test a fresh server and a cleared session.
 */
package com.bravimex.bravimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A new server is started before each test and stopped after it, so no background work reaches
     * the next test.
     */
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
    public void withoutASessionTheSplashLeadsToLogin() {
        AppRunner.launch(PBSplashActivity.class, null);
        // next waits up to 10 s for the activity the splash starts, so a splash that never moves
        // on fails with a timeout.
        assertEquals(PBLoginActivity.class, AppRunner.next().getClass());
    }

    @Test
    public void withAStoredSessionTheSplashRefreshesTheUserAndOpensTheMainScreen() {
        Activity next = AppRunner.startSignedIn(server, "ben@acme.test");

        assertEquals(PBMainActivity.class, next.getClass());
        // The title and the leaderboard toggle come from the server's seed data, so they show the
        // configuration was fetched by the time the main screen started.
        assertEquals("Acme news", PBClientData.getInstance().getConfigInfo().brandedSettings.title);
        assertTrue(PBClientData.getInstance().getConfigInfo().getFeatureToggles().isLeaderBoardEnabled());
    }
}

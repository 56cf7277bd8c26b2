package com.bravimex.bravimex.ui.main.leaderboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;


import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PBMainActivity openLeaderboardAs(String username) {
        PBMainActivity main = (PBMainActivity) AppRunner.startSignedIn(server, username);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_leaderboard);
        return main;
    }

    @Test
    public void theSingleLeaderboardRanksTheTeamAndShowsTheUsersStanding() {
        PBMainActivity main = openLeaderboardAs("ben@acme.test");
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Ana Silva"));

        List<String> texts = AppRunner.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Ben Okafor"));
        assertTrue(texts.toString(), texts.indexOf("Ana Silva") < texts.indexOf("Ben Okafor"));
        assertTrue(texts.toString(), texts.contains("2"));
        assertTrue(main.chooseLeaderboard.getVisibility() != View.VISIBLE);
    }
}

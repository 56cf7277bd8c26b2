package com.bravimex.bravimex.ui.main.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.leaderboard.multiple.LeaderboardFilterFragment;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsFragment;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.JsonObject;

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

    private static LeaderBoardFragment boardOf(PBMainActivity main) {
        return (LeaderBoardFragment) main.pagerAdapter.getItem(2);
    }

    /** Taps the user's score and waits for the points sheet to show the text. */
    private static View openPoints(LeaderBoardFragment board, String text) {
        board.myScore.performClick();
        View[] sheet = new View[1];
        AppRunner.waitUntil(() -> {
            LeaderboardPointsFragment points = (LeaderboardPointsFragment) board.getChildFragmentManager().findFragmentByTag("points");
            sheet[0] = points == null ? null : points.getView();
            return sheet[0] != null && AppRunner.visibleTexts(sheet[0]).contains(text);
        });
        return sheet[0];
    }

    @Test
    public void furtherPagesAreAddedWhenTheListIsScrolledToItsEnd() {
        // 55 more players above Ben: 57 in all, 50 a page, so Ben comes on the second page.
        synchronized (server.store) {
            for (int i = 1; i <= 55; i++) {
                JsonObject user = new JsonObject();
                user.addProperty("id", 300 + i);
                user.addProperty("company_id", 1);
                user.addProperty("full_name", "Player " + i);
                server.store.list("users").add(user);
                JsonObject entry = new JsonObject();
                entry.addProperty("leaderboard_id", 1);
                entry.addProperty("user_id", 300 + i);
                entry.addProperty("score", 100 + i);
                server.store.list("leaderboard_entries").add(entry);
            }
        }
        PBMainActivity main = openLeaderboardAs("ben@acme.test");
        RecyclerView list = boardOf(main).listView;
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == 50);

        list.scrollToPosition(49);
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == 57);
        list.scrollToPosition(56);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Ben Okafor"));
        assertTrue(AppRunner.visibleTexts(main).contains("of 57"));
    }

    @Test
    public void theScoreOpensThePointsEachActionIsWorthAndRetriesWhenTheyFailToLoad() {
        PBMainActivity main = openLeaderboardAs("ben@acme.test");
        LeaderBoardFragment board = boardOf(main);
        AppRunner.waitUntil(() -> board.myScore.getText().length() > 0);
        JsonObject acme;
        synchronized (server.store) {
            acme = server.store.find("leaderboards", "id", 1);
            server.store.list("leaderboards").remove(acme);
        }

        View sheet = openPoints(board, "Could not load the points");
        synchronized (server.store) {
            server.store.list("leaderboards").add(acme);
        }
        sheet.findViewById(R.id.btnRetry).performClick();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(sheet).contains("Shares"));
        List<String> texts = AppRunner.visibleTexts(sheet);
        assertTrue(texts.toString(), texts.contains("10") && texts.contains("2"));
        // Acme gives no points for a suggestion.
        assertTrue(texts.toString(), texts.contains("n/a"));
        assertTrue(!texts.contains("Could not load the points"));
    }

    @Test
    public void aTeamWithSeveralLeaderboardsPicksOneInTheFilterAndSeesItsRowsAndPoints() {
        PBMainActivity main = openLeaderboardAs("cleo@globex.test");
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Ana Silva"));
        List<String> texts = AppRunner.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Globex spring push"));
        assertTrue(texts.toString(), texts.indexOf("Cleo Marsh") < texts.indexOf("Ana Silva"));
        assertEquals(View.VISIBLE, main.chooseLeaderboard.getVisibility());

        main.chooseLeaderboard.performClick();
        View[] sheet = new View[1];
        AppRunner.waitUntil(() -> {
            LeaderboardFilterFragment filter = (LeaderboardFilterFragment) main.getSupportFragmentManager().findFragmentByTag("teste");
            sheet[0] = filter == null ? null : filter.getView();
            return sheet[0] != null && AppRunner.visibleTexts(sheet[0]).contains("Globex sales team");
        });
        RecyclerView rows = sheet[0].findViewById(R.id.leaderboardsRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRunner.visibleTexts(rows.getChildAt(i)).contains("Globex sales team")) {
                rows.getChildAt(i).findViewById(R.id.leaderboard_filter_check).performClick();
            }
        }
        sheet[0].findViewById(R.id.btnFilterDone).performClick();

        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Globex sales team"));
        AppRunner.waitUntil(() -> !AppRunner.visibleTexts(main).contains("Ana Silva"));
        texts = AppRunner.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Cleo Marsh") && texts.contains("60 pts") && texts.contains("of 1"));
        // The sales team's points came with it: 5 a share.
        assertTrue(AppRunner.visibleTexts(openPoints(boardOf(main), "Shares")).contains("5"));
    }
}

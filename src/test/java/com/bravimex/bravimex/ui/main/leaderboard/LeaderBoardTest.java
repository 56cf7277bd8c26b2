/*
 * Tests the leaderboard tab of the main screen against a stub API server for two users: Ben at
 * Acme, whose team has one leaderboard, and Cleo at Globex, whose team has several. Helpers open
 * the tab, tap the user's score to open the points sheet, tick rows in the filter sheet and add
 * players straight into the store. Store edits are made inside blocks synchronized on the store,
 * so they do not interleave with other code that locks it. The tests then wait for the rows, rank,
 * score and participant texts to change. Cases cover paging, a retry after a failed load, the
 * picked board surviving a stop and restart, app-bar contrast, Back and swipe navigation, and a
 * screen rebuild.
 */
package com.bravimex.bravimex.ui.main.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.leaderboard.multiple.LeaderboardFilterFragment;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsFragment;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.stubserver.StubApiServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        AppRunner.stop(server);
    }

    private PBMainActivity openLeaderboardAs(String username) {
        // Signs the user in and switches the bottom navigation to the leaderboard tab; callers
        // still have to wait for the rows to load.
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
        // Ana must be listed above Ben, and the text 2 is read as Ben's rank.
        assertTrue(texts.toString(), texts.indexOf("Ana Silva") < texts.indexOf("Ben Okafor"));
        assertTrue(texts.toString(), texts.contains("2"));
        // With only one leaderboard, the choose button is not shown.
        assertTrue(main.chooseLeaderboard.getVisibility() != View.VISIBLE);
    }

    private static LeaderBoardFragment boardOf(PBMainActivity main) {
        // The leaderboard sits at pager position 2, so the adapter's item there is cast to it.
        return (LeaderBoardFragment) main.pagerAdapter.getItem(2);
    }

    /** Taps the user's score and waits for the points sheet to show the text. */
    private static View openPoints(LeaderBoardFragment board, String text) {
        board.myScore.performClick();
        View[] sheet = new View[1];
        AppRunner.waitUntil(() -> {
            // The points sheet is a child of the board fragment under the tag points. The wait
            // repeats until that sheet has a view showing the text.
            LeaderboardPointsFragment points = (LeaderboardPointsFragment) board.getChildFragmentManager().findFragmentByTag("points");
            sheet[0] = points == null ? null : points.getView();
            return sheet[0] != null && AppRunner.visibleTexts(sheet[0]).contains(text);
        });
        return sheet[0];
    }

    /**
     * Opens the filter sheet, ticks the rows whose text starts with each of the texts in turn, and
     * presses Done.
     */
    private static void choose(PBMainActivity main, String... texts) {
        main.chooseLeaderboard.performClick();
        View[] sheet = new View[1];
        AppRunner.waitUntil(() -> {
            // The filter sheet is in the activity's fragment manager under the tag teste. Waiting
            // for Globex sales team to appear makes sure its rows have loaded before any are
            // ticked.
            LeaderboardFilterFragment filter = (LeaderboardFilterFragment) main.getSupportFragmentManager().findFragmentByTag("teste");
            sheet[0] = filter == null ? null : filter.getView();
            return sheet[0] != null && AppRunner.visibleTexts(sheet[0]).contains("Globex sales team");
        });
        RecyclerView rows = sheet[0].findViewById(R.id.leaderboardsRecyclerView);
        for (String text : texts) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Each row's first visible text is matched by prefix, so a short text such as
                // Since picks a row whose full label is longer.
                if (AppRunner.visibleTexts(rows.getChildAt(i)).get(0).startsWith(text)) {
                    rows.getChildAt(i).findViewById(R.id.leaderboard_filter_check).performClick();
                }
            }
            // After each text is ticked, the loop waits for the list layout to settle before
            // matching the next text.
            AppRunner.waitUntil(() -> !rows.isLayoutRequested());
        }
        sheet[0].findViewById(R.id.btnFilterDone).performClick();
    }

    /** Adds players with the scores to the company and the leaderboard. */
    private void addPlayers(int companyId, int leaderboardId, int count) {
        // The players get user ids 301 and up and scores 101 and up, all in the given company.
        // Holding the lock keeps each user and entry pair from interleaving with other locked
        // store access.
        synchronized (server.store) {
            for (int i = 1; i <= count; i++) {
                JsonObject user = new JsonObject();
                user.addProperty("id", 300 + i);
                user.addProperty("company_id", companyId);
                user.addProperty("full_name", "Player " + i);
                server.store.list("users").add(user);
                JsonObject entry = new JsonObject();
                entry.addProperty("leaderboard_id", leaderboardId);
                entry.addProperty("user_id", 300 + i);
                entry.addProperty("score", 100 + i);
                server.store.list("leaderboard_entries").add(entry);
            }
        }
    }

    @Test
    public void furtherPagesAreAddedWhenTheListIsScrolledToItsEnd() {
        // 55 more players above Ben: 57 in all, 50 a page, so Ben comes on the second page.
        addPlayers(1, 1, 55);
        PBMainActivity main = openLeaderboardAs("ben@acme.test");
        RecyclerView list = boardOf(main).listView;
        // The first page stops at 50 rows.
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == 50);

        // Scrolling to row 49, the last one loaded, fetches the remaining 7 rows, for 57 in all.
        list.scrollToPosition(49);
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == 57);
        list.scrollToPosition(56);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Ben Okafor"));
        // The text of 57 counts every participant, not just the rows loaded so far.
        assertTrue(AppRunner.visibleTexts(main).contains("of 57"));
    }

    @Test
    public void theScoreOpensThePointsEachActionIsWorthAndRetriesWhenTheyFailToLoad() {
        PBMainActivity main = openLeaderboardAs("ben@acme.test");
        LeaderBoardFragment board = boardOf(main);
        AppRunner.waitUntil(() -> board.myScore.getText().length() > 0);
        JsonObject acme;
        // Removing Acme's leaderboard makes the points request fail, so the sheet shows its error.
        // The leaderboard is put back before Retry is pressed.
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
        // The reloaded sheet must list the values 10 and 2 alongside the Shares heading.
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
        // On the spring push, the board shown first, Cleo is listed above Ana.
        assertTrue(texts.toString(), texts.indexOf("Cleo Marsh") < texts.indexOf("Ana Silva"));
        assertEquals(View.VISIBLE, main.chooseLeaderboard.getVisibility());

        choose(main, "Globex sales team");

        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Globex sales team"));
        // Ana's row disappearing shows that the switch to the sales team board has finished.
        AppRunner.waitUntil(() -> !AppRunner.visibleTexts(main).contains("Ana Silva"));
        texts = AppRunner.visibleTexts(main);
        // Cleo is alone on the sales team, so she shows 60 pts of 1.
        assertTrue(texts.toString(), texts.contains("Cleo Marsh") && texts.contains("60 pts") && texts.contains("of 1"));
        // The sales team's points came with it: 5 a share.
        assertTrue(AppRunner.visibleTexts(openPoints(boardOf(main), "Shares")).contains("5"));
    }

    @Test
    public void aMemberWithoutAnEntrySeesTheRankedBoardAndTheirOwnRow() {
        synchronized (server.store) {
            // Removing Ben's entry (user 12) leaves him with no score. He must still appear,
            // ranked 2 with 0 pts of 2.
            server.store.list("leaderboard_entries").remove(server.store.find("leaderboard_entries", "user_id", 12));
        }
        PBMainActivity main = openLeaderboardAs("ben@acme.test");
        LeaderBoardFragment board = boardOf(main);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(board.listView).contains("Ben Okafor"));

        List<String> rows = AppRunner.visibleTexts(board.listView);
        assertTrue(rows.toString(), rows.indexOf("Ana Silva") < rows.indexOf("Ben Okafor"));
        assertEquals("2", board.myRank.getText().toString());
        assertEquals("0 pts", board.myScore.getText().toString());
        assertEquals("of 2", board.participants.getText().toString());
    }

    @Test
    public void aPickedLeaderboardPagesPastItsFirstFiftyRows() {
        // 56 players above Cleo on the sales team: 57 in all, Cleo on the second page.
        addPlayers(2, 3, 56);
        PBMainActivity main = openLeaderboardAs("cleo@globex.test");
        RecyclerView list = boardOf(main).listView;
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Globex spring push"));

        choose(main, "Globex sales team");
        // Player 56 has the highest added score, 156, and is shown on the first page.
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(list).contains("Player 56"));
        // Only 50 of the 57 rows are loaded until the end of the list is reached.
        assertEquals(50, list.getAdapter().getItemCount());
        list.scrollToPosition(49);
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == 57);
        list.scrollToPosition(56);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(list).contains("Cleo Marsh"));
        assertEquals("of 57", boardOf(main).participants.getText().toString());
    }

    @Test
    public void sinceTheStartAndAllTimeGiveTheirOwnRankings() {
        // On the spring push Cleo leads since its start (450 to Ana's 300), Ana of all time (900).
        PBMainActivity main = openLeaderboardAs("cleo@globex.test");
        LeaderBoardFragment board = boardOf(main);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(board.listView).contains("Ana Silva"));

        choose(main, "All time");
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(board.listView).indexOf("Ana Silva") == 0);
        // Cleo ranks second of all time, behind Ana's 900.
        assertEquals(AppRunner.visibleTexts(board.listView).toString(), "2", board.myRank.getText().toString());
        assertTrue(AppRunner.visibleTexts(board.listView).contains("900"));

        // The prefix Since picks the row that counts from the board's start.
        choose(main, "Since ");
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(board.listView).indexOf("Cleo Marsh") == 0);
        assertEquals("1", board.myRank.getText().toString());
        // Ana's 300 since the start shows that the list has switched back.
        assertTrue(AppRunner.visibleTexts(board.listView).contains("300"));
    }

    @Test
    public void thePickedLeaderboardStaysPickedAfterLeavingTheMainScreen() {
        // Signs Cleo in on the server and stores the token under pb_token with commit, so it is
        // written before the splash screen starts.
        String token = server.store.signIn(server.store.find("users", "username", "cleo@globex.test"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("pb_token", token).commit();
        Activity splash = AppRunner.launch(PBSplashActivity.class, null);
        // Waits until the splash screen starts its next activity, then builds the main screen from
        // that same intent.
        AppRunner.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<PBMainActivity> controller = Robolectric.buildActivity(PBMainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        PBMainActivity main = controller.get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_leaderboard);
        LeaderBoardFragment board = boardOf(main);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(board.listView).contains("Ana Silva"));
        choose(main, "Globex sales team");
        AppRunner.waitUntil(() -> !AppRunner.visibleTexts(board.listView).contains("Ana Silva"));

        // Another screen opens over the main one; meanwhile Ana scores on the sales team.
        controller.pause().stop();
        // A 90-point entry for Ana (user 11) on the sales team board (id 3).
        JsonObject entry = new JsonObject();
        entry.addProperty("leaderboard_id", 3);
        entry.addProperty("user_id", 11);
        entry.addProperty("score", 90);
        synchronized (server.store) {
            server.store.list("leaderboard_entries").add(entry);
        }
        // After the restart the list must show Ana on the sales team board, which means the board
        // was reloaded and the picked leaderboard was kept.
        controller.restart().start().resume();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(board.listView).contains("Ana Silva"));
        List<String> texts = AppRunner.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Globex sales team") && !texts.contains("Globex spring push"));
        // Ana's 90 beats Cleo's 60, so Cleo is now ranked 2.
        assertEquals(AppRunner.visibleTexts(board.listView).toString(), "2", board.myRank.getText().toString());
    }

    @Test
    public void theChooseLeaderboardButtonCanBeReadOnTheAppBar() {
        PBMainActivity main = openLeaderboardAs("cleo@globex.test");
        AppRunner.waitUntil(() -> main.chooseLeaderboard.getVisibility() == View.VISIBLE);
        Drawable bar = main.findViewById(R.id.pb_main_app_bar).getBackground();
        // The bar's background may be a plain colour or a Material shape, so the fill colour is
        // read from whichever it is.
        int barColor = bar instanceof ColorDrawable ? ((ColorDrawable) bar).getColor()
                : ((MaterialShapeDrawable) bar).getFillColor().getDefaultColor();
        double contrast = ColorUtils.calculateContrast(main.chooseLeaderboard.getCurrentTextColor(), barColor);
        // 4.5 is the WCAG contrast minimum for normal text. On failure, the message gives both
        // colours in hex.
        assertTrue(Integer.toHexString(barColor) + " " + Integer.toHexString(main.chooseLeaderboard.getCurrentTextColor()), contrast >= 4.5);
    }

    /**
     * A swipe to another tab marks it in the bottom bar, so tapping Feed there goes back to the
     * feed; Back from the leaderboard returns to the feed and hides the choose button.
     */
    @Test
    public void theBottomBarFollowsASwipeAndBackReturnsToTheFeed() {
        PBMainActivity main = openLeaderboardAs("cleo@globex.test");
        AppRunner.waitUntil(() -> main.chooseLeaderboard.getVisibility() == View.VISIBLE);
        ViewPager pages = main.findViewById(R.id.fragment_pager);
        main.onBackPressed();
        AppRunner.waitUntil(() -> true);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(main.chooseLeaderboard.getVisibility() != View.VISIBLE);

        // Setting the pager directly, as a swipe would, must mark Explore in the bottom bar.
        pages.setCurrentItem(1);
        BottomNavigationView bar = main.findViewById(R.id.pb_navigation);
        assertEquals(R.id.pb_nav_explore, bar.getSelectedItemId());
        bar.findViewById(R.id.pb_nav_feed).performClick();
        AppRunner.waitUntil(() -> true);
        assertEquals(0, pages.getCurrentItem());
    }

    /**
     * When the screen is rebuilt (a rotation, say), the open points sheet comes back with it, and
     * an open filter sheet, which has no leaderboards to offer then, closes.
     */
    @Test
    public void theSheetsOpenWhenTheScreenIsRebuiltComeBackOrClose() {
        AppRunner.startSignedIn(server, "cleo@globex.test");
        // The controller is kept so that recreate can rebuild the activity the way a configuration
        // change would.
        ActivityController<PBMainActivity> controller = Robolectric.buildActivity(PBMainActivity.class).setup();
        PBMainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_leaderboard);
        AppRunner.waitUntil(() -> main.chooseLeaderboard.getVisibility() == View.VISIBLE);
        openPoints(boardOf(main), "Shares");
        main.chooseLeaderboard.performClick();
        AppRunner.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("teste") != null);

        // After recreate, the points sheet must be back in the new leaderboard page and the filter
        // sheet must be gone.
        controller.recreate();
        AppRunner.waitUntil(() -> sheetIn(controller.get(), "points") != null
                && controller.get().getSupportFragmentManager().findFragmentByTag("teste") == null);
    }

    /** The leaderboard page's child sheet with the tag, or null. */
    private static Fragment sheetIn(PBMainActivity main, String tag) {
        // Searches the activity's fragments for the leaderboard page, because after a rebuild the
        // page is a new instance.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof LeaderBoardFragment && page.getChildFragmentManager().findFragmentByTag(tag) != null) {
                return page.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        return null;
    }
}

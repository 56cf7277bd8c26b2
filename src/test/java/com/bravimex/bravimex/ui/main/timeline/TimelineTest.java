/*
 * Robolectric tests of the timeline tab's shared and queued lists, run against a stub API server.
 * They cover changing a queued share's time and then deleting it in the queue editor, the counts
 * on a shared post, loading after the app is left mid-load, the spinner during the first load, and
 * opening the queue editor after recreation. Screens are reached either through
 * ReadingApp.openMain, or by building PBMainActivity with a controller after
 * AppRunner.startSignedIn; the timeline item is then selected in the bottom navigation. Checks
 * read visible texts through AppRunner.visibleTexts and views inside a list item through
 * ReadingApp.inItemShowing, and they poll the stub store for server effects.
 */
package com.bravimex.bravimex.ui.main.timeline;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.bravimex.ui.main.queue.PBQueuePostActivity;
import com.bravimex.stubserver.StubApiServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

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
    public void theTimelineShowsSharedAndQueuedPostsAndAQueuedShareIsMovedThenDeleted() {
        PBMainActivity main = ReadingApp.openMain(server, "ben@acme.test");
        ((BottomNavigationView) main.findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_timeline);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Inside the release train"));

        ((TabLayout) main.findViewById(R.id.pb_my_shares_tab)).getTabAt(1).select();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Roadmap for next year"));
        // The stored object is kept, and the later wait reads its date field directly, so the save
        // has to update that same object in the store.
        JsonObject queued = server.store.find("deferred_shares", "id", 801);

        ReadingApp.inItemShowing(main, "Roadmap for next year", R.id.pb_post_selectable).performClick();
        PBQueuePostActivity queue = (PBQueuePostActivity) AppRunner.next();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(queue).contains("Jan 05, 2027"));
        queue.findViewById(R.id.pb_queue_option_twitter_time).performClick();
        AppRunner.waitUntil(() -> true);
        // The time picker is skipped and onTimeSet is called with hour 16 and minute 15. The saved
        // date then reads T16:15:00, and the list shows 4:15 PM.
        queue.onTimeSet(null, 16, 15, 0);
        queue.findViewById(R.id.pb_queue_post_save).performClick();
        AppRunner.waitUntil(() -> queued.get("date").getAsString().equals("2027-01-05T16:15:00"));
        AppRunner.waitUntilClosed(queue);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("4:15 PM"));

        ReadingApp.inItemShowing(main, "Roadmap for next year", R.id.pb_post_selectable).performClick();
        PBQueuePostActivity again = (PBQueuePostActivity) AppRunner.next();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(again).contains("4:15 PM"));
        // Cancel followed by save removes the deferred share, so the store's list becomes empty
        // and the queued tab shows its empty text.
        again.findViewById(R.id.pb_queue_option_twitter_cancel).performClick();
        AppRunner.waitUntil(() -> true);
        again.findViewById(R.id.pb_queue_post_save).performClick();
        AppRunner.waitUntil(() -> server.store.list("deferred_shares").size() == 0);
        AppRunner.waitUntilClosed(again);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains(main.getString(R.string.pb_timeline_queued_posts_empty)));
    }

    @Test
    public void aSharedPostShowsItsCountsFromTheServer() {
        PBMainActivity main = ReadingApp.openMain(server, "ben@acme.test");
        ((BottomNavigationView) main.findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_timeline);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Inside the release train"));

        // Two likes, three comments and three shares of the post; no click is ever recorded here.
        assertEquals("2", count(main, R.id.pb_timeline_shared_likes));
        assertEquals("3", count(main, R.id.pb_timeline_shared_comments));
        assertEquals("0", count(main, R.id.pb_timeline_shared_clicks));
        assertEquals("3", count(main, R.id.pb_timeline_shared_reshares));
    }

    /**
     * Leaving the app while the timeline loads pauses the screen; coming back loads it. A queued
     * post has no counts to show.
     */
    @Test
    public void aTimelineLeftWhileLoadingLoadsOnReturnAndAQueuedPostShowsNoCounts() {
        AppRunner.startSignedIn(server, "ben@acme.test");
        ActivityController<PBMainActivity> controller = Robolectric.buildActivity(PBMainActivity.class).setup();
        PBMainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_timeline);
        // The pause, stop, restart and resume run while the first load may still be in progress,
        // so the wait that follows checks that the list still fills after the return.
        controller.pause().stop().restart().resume();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Inside the release train"));

        ((TabLayout) main.findViewById(R.id.pb_my_shares_tab)).getTabAt(1).select();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Roadmap for next year"));
        // The queued item's counts container must be GONE, not just empty.
        assertEquals(View.GONE, ReadingApp.inItemShowing(main, "Roadmap for next year", R.id.counts_container).getVisibility());
    }

    /** While the first load runs, the shared tab shows its refresh spinner. */
    @Test
    public void theFirstLoadShowsTheSpinner() {
        AppRunner.startSignedIn(server, "ben@acme.test");
        // Holding the store's monitor stops any server code that synchronizes on the store until
        // this block ends, so the spinner can be seen while the load is still pending.
        synchronized (server.store) {
            PBMainActivity main = Robolectric.buildActivity(PBMainActivity.class).setup().get();
            ((BottomNavigationView) main.findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_timeline);
            AppRunner.waitUntil(() -> main.findViewById(R.id.pb_swipe_refresh) != null
                    && ((SwipeRefreshLayout) main.findViewById(R.id.pb_swipe_refresh)).isRefreshing());
        }
    }

    /** After the screen is rebuilt (a rotation, say), a post in the queue tab still opens the queue editor. */
    @Test
    public void aQueuedPostStillOpensTheQueueEditorAfterTheScreenIsRebuilt() {
        AppRunner.startSignedIn(server, "ben@acme.test");
        ActivityController<PBMainActivity> controller = Robolectric.buildActivity(PBMainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_timeline);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(controller.get()).contains("Inside the release train"));

        // After recreate, the new activity is taken from the controller again, and every later
        // lookup uses it.
        controller.recreate();
        PBMainActivity main = controller.get();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Inside the release train"));
        ((TabLayout) main.findViewById(R.id.pb_my_shares_tab)).getTabAt(1).select();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Roadmap for next year"));
        ReadingApp.inItemShowing(main, "Roadmap for next year", R.id.pb_post_selectable).performClick();
        assertEquals(PBQueuePostActivity.class, AppRunner.next().getClass());
    }

    /**
     * Reads the text of a count view inside the item showing the shared post the test expects.
     */
    private static String count(PBMainActivity main, int id) {
        return ((TextView) ReadingApp.inItemShowing(main, "Inside the release train", id)).getText().toString();
    }
}

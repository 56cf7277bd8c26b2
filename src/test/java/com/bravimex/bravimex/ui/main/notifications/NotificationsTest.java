/*
 * Drives the notifications screen against a stub API server and checks both the views and the
 * server's stored notification rows. Each test signs in and reaches the list, either from the main
 * screen's badge or by launching it directly, then taps rows, unread dots or the read-all button.
 * status reads a row's status field straight from the store, rowOf finds an attached list row by
 * its title, and nextStarted takes the next activity the app asked to start. A server is started
 * before each test and stopped after it.
 */
package com.bravimex.bravimex.ui.main.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.custom.PBProgressFragment;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    /**
     * Locks the store object while reading, so the lookup does not interleave with other code that
     * synchronizes on it. The tests expect 1 once the list has been seen and 2 once a notification
     * is read.
     */
    private int status(int id) {
        synchronized (server.store) {
            return server.store.find("notifications", "id", id).get("status").getAsInt();
        }
    }

    /** The notification row showing the text, once the list shows it. */
    private View rowOf(NotificationsActivity activity, String text) {
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(activity).contains(text));
        // Only rows currently attached to the ListView are searched, so a title that is visible
        // elsewhere on screen but not in an attached row ends in the AssertionError below.
        for (int i = 0; i < activity.listView.getChildCount(); i++) {
            View row = activity.listView.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.pb_notification_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(text);
    }

    private Intent nextStarted() {
        // A one-element array lets the lambda hand out its result. Each poll consumes an intent
        // from the shadow application's queue, so the intent returned here is not seen again.
        Intent[] started = new Intent[1];
        AppRunner.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void theBadgeLeadsToTheListWhereOpeningOneReadsItAndOpensItsPostAndAllCanBeRead() {
        PBMainActivity main = (PBMainActivity) AppRunner.startSignedIn(server, "cleo@globex.test");
        View badge = main.findViewById(R.id.pb_notifications_badge);
        AppRunner.waitUntil(() -> badge.getVisibility() == View.VISIBLE);

        ((View) badge.getParent()).performClick();
        NotificationsActivity list = (NotificationsActivity) AppRunner.next();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(list).contains("Your suggestion Warehouse tour was approved"));
        // Seeing the list clears the badge on the server and on the main screen.
        AppRunner.waitUntil(() -> badge.getVisibility() != View.VISIBLE);
        assertEquals(1, status(802));

        rowOf(list, "Ana Silva commented on Spring catalogue is out").performClick();
        Intent post = nextStarted();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(201, post.getIntExtra("POST_ID_EXTRA", -1));
        // Opening 801 moves only that row to 2. 802 stays at 1, which is why read-all is still
        // offered.
        assertEquals(2, status(801));
        assertEquals(1, status(802));
        assertEquals(View.VISIBLE, list.readAll.getVisibility());

        list.readAll.performClick();
        AppRunner.waitUntil(() -> status(802) == 2);
        assertTrue(list.readAll.getVisibility() != View.VISIBLE);
    }

    @Test
    public void theUnreadDotOnlyMarksItReadAndAReadOneStillOpensItsPost() {
        AppRunner.startSignedIn(server, "cleo@globex.test");
        NotificationsActivity list = AppRunner.launch(NotificationsActivity.class, null);

        // The dot inside the row is clicked, not the row. It reads 802 (status 2), and the null
        // check shows it starts no activity.
        rowOf(list, "Your suggestion Warehouse tour was approved").findViewById(R.id.pb_notification_dot).performClick();
        AppRunner.waitUntil(() -> status(802) == 2);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        rowOf(list, "Ana Silva liked Spring catalogue is out").performClick();
        assertEquals(201, nextStarted().getIntExtra("POST_ID_EXTRA", -1));
    }

    /** Offline, opening an unread one still opens its post and takes its progress away. */
    @Test
    public void anUnreadOneOpenedOfflineStillOpensItsPostAndLeavesNoProgress() {
        AppRunner.startSignedIn(server, "cleo@globex.test");
        NotificationsActivity list = AppRunner.launch(NotificationsActivity.class, null);
        View row = rowOf(list, "Ana Silva commented on Spring catalogue is out");

        // The row is found before the server stops, so the list has already loaded and only the
        // work done by the click runs offline.
        server.stop();
        row.performClick();
        assertEquals(201, nextStarted().getIntExtra("POST_ID_EXTRA", -1));
        AppRunner.waitUntil(() -> true);
        // The fragment list is the failure message, so a leftover progress fragment shows up in
        // the report.
        assertTrue(list.getSupportFragmentManager().getFragments().toString(),
                list.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PBProgressFragment));
    }
}

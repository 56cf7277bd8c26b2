/*
 * Tests scheduling a share of a post from the share screen, against a stub API server. One path
 * opens the queue screen and sets the date and time by calling its picker callbacks directly with
 * the picker fragments it showed. The other path uses "Add to my queue" and expects the next UTC
 * day at 09:00. queued reads the stored deferred shares, so both tests check what the server kept,
 * not only what the screens showed.
 */
package com.bravimex.bravimex.ui.main.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.main.share.ShareActivity;
import com.bravimex.bravimex.ui.main.share.ShareTest;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QueueTest {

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
    public void aShareIsScheduledWithTheDateAndTimePickersButNotInThePast() {
        ShareActivity share = ShareTest.openShare(server, "ben@acme.test", "The new mobile app ships");
        ShareTest.page(share, 1).getContentInput().setText("Version 5 is here");
        share.findViewById(R.id.pb_share).performClick();
        ShareTest.clickInDialog(share, "Pick a date and time");
        PBQueuePostActivity queue = (PBQueuePostActivity) AppRunner.next();

        queue.findViewById(R.id.pb_queue_option_twitter_date).performClick();
        AppRunner.waitUntil(() -> true); // ButterKnife ignores a click that follows another unidled
        DatePickerDialog datePicker = (DatePickerDialog) queue.getSupportFragmentManager()
                .findFragmentByTag(DatePickerDialog.class.getName());
        // With a past year chosen and no time set, saving is refused with the future-time message
        // and nothing is queued.
        queue.onDateSet(datePicker, 2020, 0, 15);
        queue.findViewById(R.id.pb_queue_post_save).performClick();
        AppRunner.waitUntil(() -> ShareTest.dialogShows(queue, "Please pick a time in the future."));

        // The month argument counts from zero: 2 here is stored as month 03.
        queue.onDateSet(datePicker, 2027, 2, 10);
        queue.findViewById(R.id.pb_queue_option_twitter_time).performClick();
        AppRunner.waitUntil(() -> true);
        TimePickerDialog timePicker = (TimePickerDialog) queue.getSupportFragmentManager()
                .findFragmentByTag(TimePickerDialog.class.getName());
        // Seconds are 0, giving the 14:30:00 in the stored date.
        queue.onTimeSet(timePicker, 14, 30, 0);
        queue.findViewById(R.id.pb_queue_post_save).performClick();
        // The leading 1 is the network id stored with the row.
        AppRunner.waitUntil(() -> queued(server, 102).contains("1 2027-03-10T14:30:00 Version 5 is here"));
        AppRunner.waitUntilClosed(queue);
    }

    @Test
    public void myQueueTakesTheNextFreeDayAndRefusesTheSameNetworkTwice() {
        ShareActivity share = ShareTest.openShare(server, "ben@acme.test", "The new mobile app ships");
        ShareTest.page(share, 1).getContentInput().setText("Version 5 is here");
        share.findViewById(R.id.pb_share).performClick();
        ShareTest.clickInDialog(share, "Add to my queue");
        // Built from the UTC date, so the expected day does not depend on the machine's time zone.
        String tomorrow = LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1) + "T09:00:00";
        AppRunner.waitUntil(() -> queued(server, 102).contains("1 " + tomorrow + " Version 5 is here"));
        AppRunner.waitUntilClosed(share);

        // The same intent reopens the share screen for the same post.
        ShareActivity again = AppRunner.launch(ShareActivity.class, share.getIntent());
        AppRunner.waitUntil(() -> ShareTest.page(again, 1) != null);
        ShareTest.page(again, 1).getContentInput().setText("Version 5 again");
        again.findViewById(R.id.pb_share).performClick();
        ShareTest.clickInDialog(again, "Add to my queue");
        AppRunner.waitUntil(() -> ShareTest.dialogShows(again, again.getString(R.string.pb_error_already_queued)));
        // The refused share added no row.
        assertEquals(1, queued(server, 102).size());
    }

    /** Ben's queued shares of the post on the server, as "network date text". */
    static List<String> queued(StubApiServer server, int postId) {
        List<String> found = new ArrayList<>();
        for (JsonElement e : server.store.list("deferred_shares")) {
            JsonObject d = e.getAsJsonObject();
            // User id 12 is the signed-in account's id, so rows of other users or other posts are
            // skipped.
            if (d.get("user_id").getAsInt() == 12 && d.get("post_id").getAsInt() == postId) {
                // network_id goes through JsonElement.toString, so a number prints bare. date and
                // content are read with getAsString, so they carry no quotes.
                found.add(d.get("network_id") + " " + d.get("date").getAsString() + " " + d.get("content").getAsString());
            }
        }
        return found;
    }
}

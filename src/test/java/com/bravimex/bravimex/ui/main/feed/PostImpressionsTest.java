/*
 * Checks that posts shown in Ben's feed are first recorded in the impressions table of the local
 * pb_database. They are then sent to the stub server after 30 quiet seconds and removed from the
 * device. setUp swaps RxJava's computation scheduler for a TestScheduler so the test controls that
 * delay. tearDown resets the plugins before stopping the server, so later tests get the normal
 * schedulers back.
 */
package com.bravimex.bravimex.ui.main.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class PostImpressionsTest {

    private StubApiServer server;
    /**
     * This is a virtual clock: time on it moves only when advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
        // The feed sends what it stored after 30 quiet seconds, on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        AppRunner.stop(server);
    }

    /**
     * Opens a fresh read-only handle on each call. try-with-resources closes the cursor and the
     * database, so repeated polling leaves no handles open.
     */
    private static int storedImpressions() {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("pb_database").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT COUNT(*) FROM impressions", null)) {
            // COUNT(*) always returns exactly one row, so moveToFirst has a row to read.
            rows.moveToFirst();
            return rows.getInt(0);
        }
    }

    @Test
    public void postsSeenInTheFeedAreStoredThenSentTogetherAndDroppedFromTheDevice() {
        PBMainActivity main = ReadingApp.openMain(server, "ben@acme.test");
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Roadmap for next year"));
        AppRunner.waitUntil(() -> storedImpressions() > 0);
        // Nothing has reached the server yet, because the virtual clock has not moved.
        assertEquals(0, server.store.list("impressions").size());

        // As on a device, the 30 quiet seconds end on a background thread.
        AppRunner.waitUntil(() -> {
            // Each poll posts another 30-second advance to the io scheduler, so the clock may move
            // several times. The wait ends once the server holds impressions and the local table
            // is empty.
            Schedulers.io().scheduleDirect(() -> clock.advanceTimeBy(30, TimeUnit.SECONDS));
            return server.store.list("impressions").size() > 0 && storedImpressions() == 0;
        });
        Set<Integer> seen = new TreeSet<>();
        for (JsonElement e : server.store.list("impressions")) {
            // Every sent impression must belong to Ben, user 12.
            assertEquals(12, e.getAsJsonObject().get("user_id").getAsInt());
            seen.add(e.getAsJsonObject().get("post_id").getAsInt());
        }
        // Posts 101 and 103 must be among those seen; other posts may appear as well.
        assertTrue(seen.toString(), seen.contains(101) && seen.contains(103));
    }
}

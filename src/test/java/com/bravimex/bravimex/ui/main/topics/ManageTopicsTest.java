/*
 * Robolectric tests of the manage-topics screen, run against a stub API server whose
 * user_categories record for user 12 holds the followed topic ids in order. Tapping a topic's icon
 * moves it between the followed list and the team's other topics, and the store is checked to
 * follow. A move on the followed list's adapter, then Done, sends the new order. Done with a
 * single followed topic, and Done with the server stopped, are each checked for their outcome.
 * names reads a list from its adapter's topics, so the order checked is the adapter's.
 */
package com.bravimex.bravimex.ui.main.topics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsActivity;
import com.bravimex.bravimex.ui.main.feed.manage.TopicListAdapter;
import com.bravimex.bravimex.ui.suggest.SuggestApp;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageTopicsTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    /** Ben follows Product then Company news; Careers is the team's other topic. */
    @Test
    public void customizeFollowsUnfollowsAndReordersTopicsOnTheServer() {
        Activity main = ReadingApp.openMain(server, "ben@acme.test");
        RecyclerView feed = main.findViewById(R.id.feedListView);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Featured"));
        // The feed is scrolled to its last position, and the customize button is awaited before it
        // is clicked.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        AppRunner.waitUntil(() -> main.findViewById(R.id.btnCustomize) != null);
        main.findViewById(R.id.btnCustomize).performClick();
        Activity topics = AppRunner.next();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(topics).contains("Careers"));
        assertEquals("[Product, Company news]", names(topics, R.id.userTopicsListView));

        ReadingApp.inItemShowing(topics, "Careers", R.id.topicIcon).performClick();
        ReadingApp.inItemShowing(topics, "Product", R.id.topicIcon).performClick();
        // Following Careers (id 3) and unfollowing Product (id 2) leaves Company news (id 1) then
        // Careers, hence [1,3].
        AppRunner.waitUntil(() -> followed().equals("[1,3]"));
        assertEquals("[Company news, Careers]", names(topics, R.id.userTopicsListView));
        assertEquals("[Product]", names(topics, R.id.companyTopicsListView));

        // A drag of the first followed topic below the second, then Done.
        RecyclerView mine = topics.findViewById(R.id.userTopicsListView);
        ((TopicListAdapter) mine.getAdapter()).onItemMove(0, 1);
        // Done sends the adapter's new order, which turns the ids into [3,1], and the screen then
        // finishes.
        topics.findViewById(R.id.btnDone).performClick();
        AppRunner.waitUntil(() -> followed().equals("[3,1]") && topics.isFinishing());

        // A new instance of the screen must show the saved order, Careers before Company news.
        Activity again = AppRunner.launch(topics.getClass(), null);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(again).contains("Product"));
        assertEquals("[Careers, Company news]", names(again, R.id.userTopicsListView));
    }

    /** With one followed topic there is no order to send: Done just closes the screen. */
    @Test
    public void doneWithASingleFollowedTopicJustCloses() {
        ReadingApp.openMain(server, "ana@acme.test");
        Activity topics = AppRunner.launch(ManageTopicsActivity.class, null);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(topics).contains("Careers"));
        // Ana follows only Company news, so Done has a single topic to deal with.
        assertEquals("[Company news]", names(topics, R.id.userTopicsListView));
        topics.findViewById(R.id.btnDone).performClick();
        AppRunner.waitUntil(topics::isFinishing);
    }

    /** Offline, Done says the order was not saved and keeps both lists on screen. */
    @Test
    public void doneOfflineKeepsTheTopicsAndSaysSo() {
        ReadingApp.openMain(server, "ben@acme.test");
        Activity topics = AppRunner.launch(ManageTopicsActivity.class, null);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(topics).contains("Careers"));
        // Stopping the stub server before Done makes the request fail. The default error text is
        // then expected, and both lists keep their contents.
        server.stop();
        topics.findViewById(R.id.btnDone).performClick();
        AppRunner.waitUntil(() -> SuggestApp.showing(topics, topics.getString(R.string.pb_auth_default_error)) != null);
        assertEquals("[Product, Company news]", names(topics, R.id.userTopicsListView));
        assertEquals("[Careers]", names(topics, R.id.companyTopicsListView));
    }

    private String followed() {
        return server.store.find("user_categories", "user_id", 12).get("followed").toString();
    }

    /**
     * Maps each topic in the list's adapter to its category name and returns the string form of
     * the result, for example [Product, Company news].
     */
    private static String names(Activity activity, int list) {
        return ((TopicListAdapter) ((RecyclerView) activity.findViewById(list)).getAdapter()).getTopics()
                .stream().map(t -> t.getCategory().name).collect(java.util.stream.Collectors.toList()).toString();
    }
}

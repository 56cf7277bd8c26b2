/*
 * Robolectric tests of the explore tab, run against a stub API server whose in-memory store the
 * tests both seed and read. They cover filters and sorting, likes, bookmarks and follows from post
 * cards, opening a topic, loading past the first posts, and the filter sheet surviving recreation.
 * A test opens the tab through openExplore, drives the filter sheet with pickFilters or
 * tickFilters, and finds cards by their shown title with inCard and shows. List contents come from
 * the paged adapter's current list through titles, not from the bound views. Server effects are
 * checked by polling the store until a field reads as expected.
 */
package com.bravimex.bravimex.ui.main.explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListFragment;
import com.bravimex.stubserver.StubApiServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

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
     * Top performing in Company news and Careers (Product unticked); then from the cards a like, a
     * bookmark and the topic, whose posts list only that topic's and whose follow reaches the server.
     */
    @Test
    public void exploreFiltersSortsAndActsFromTheCardsThenOpensTheTopic() throws Exception {
        FragmentActivity main = openExplore(server, "ben@acme.test");
        RecyclerView list = main.findViewById(R.id.postsListView);
        pickFilters(main, "Top performing", "Product");
        // The size is awaited first because the adapter still holds the unfiltered list until the
        // filtered reload arrives. Comparing the string form then checks membership and order at
        // once.
        AppRunner.waitUntil(() -> titles(list).size() == 5);
        assertEquals("[Inside the release train, Team offsite photos, Quarterly results are in, We are hiring engineers, Security training reminder]",
                titles(list).toString());

        click(list, "Quarterly results are in", R.id.postCardLikesCount);
        // Liking post 101 appends the signed-in user's id 12 after the existing 11. Store values
        // are compared as their JSON text.
        AppRunner.waitUntil(() -> post(101, "liked_by").equals("[11,12]"));
        Thread.sleep(3000);
        click(list, "Team offsite photos", R.id.postCardBookmark);
        AppRunner.waitUntil(() -> post(121, "bookmarked_by").equals("[12]"));
        Thread.sleep(3000);
        // The card's category view opens that topic's screen, which AppRunner.next returns.
        click(list, "Team offsite photos", R.id.postCardCategory);
        Activity topic = AppRunner.next();
        RecyclerView topicList = topic.findViewById(R.id.postsListView);
        // The follow button's visibility is awaited along with the two posts, because the button
        // is clicked right after.
        AppRunner.waitUntil(() -> titles(topicList).size() == 2 && topic.findViewById(R.id.btnTopicFollow).getVisibility() == View.VISIBLE);
        assertEquals("[We are hiring engineers, Team offsite photos]", titles(topicList).toString());
        topic.findViewById(R.id.btnTopicFollow).performClick();
        click(topicList, "We are hiring engineers", R.id.postCardLikesCount);
        // The followed ids gain 3, the id of the topic opened here, after the user's earlier 2 and
        // 1.
        AppRunner.waitUntil(() -> post(104, "liked_by").equals("[12]")
                && server.store.find("user_categories", "user_id", 12).get("followed").toString().equals("[2,1,3]"));
    }

    /**
     * A topic's screen shows the topic in its toolbar; a screen whose layout holds its title
     * (settings) shows that title once, without the app's name beside it.
     */
    @Test
    public void theTopicScreenShowsItsTopicAndALayoutTitleShowsOnce() {
        FragmentActivity main = openExplore(server, "ben@acme.test");
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        click(main.findViewById(R.id.postsListView), "Team offsite photos", R.id.postCardCategory);
        // Lifecycle calls are made by hand around each AppRunner.next. The activity being left is
        // paused before the new one is taken and stopped after it. Going back restarts, starts and
        // resumes main before the topic is stopped.
        android.callActivityOnPause(main);
        Activity topic = AppRunner.next();
        android.callActivityOnStop(main);
        // The toolbar's visible texts must be exactly the topic name, so a second title beside it
        // would fail the string comparison.
        assertEquals("[Careers]", AppRunner.visibleTexts(topic.findViewById(R.id.pb_toolbar)).toString());

        topic.onBackPressed();
        android.callActivityOnPause(topic);
        android.callActivityOnRestart(main);
        android.callActivityOnStart(main);
        android.callActivityOnResume(main);
        android.callActivityOnStop(topic);
        ((BottomNavigationView) main.findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_profile);
        shadowOf(main).clickMenuItem(R.id.pb_action_settings);
        android.callActivityOnPause(main);
        Activity settings = AppRunner.next();
        android.callActivityOnStop(main);
        // The expected list holds the settings title once and nothing else, so the layout's title
        // shown beside another title would give two entries.
        assertEquals("[" + settings.getString(R.string.pb_action_settings) + "]",
                AppRunner.visibleTexts(settings.findViewById(R.id.toolbar)).toString());
    }

    /** "Not shared yet" leaves out the three posts Ben shared (seed "shares"); the sort stays latest. */
    @Test
    public void notSharedYetLeavesOutPostsTheUserShared() {
        FragmentActivity main = openExplore(server, "ben@acme.test");
        RecyclerView list = main.findViewById(R.id.postsListView);
        pickFilters(main, "Not shared yet");
        // The seed's seven posts, minus the three Ben shared, leaves four, listed in latest-first
        // order.
        AppRunner.waitUntil(() -> titles(list).size() == 4);
        assertEquals("[The new mobile app ships, Quarterly results are in, Roadmap for next year, "
                + "Security training reminder]", titles(list).toString());
    }

    /** With eight posts older than the seed's seven, the oldest, past the tenth, loads too. */
    @Test
    public void exploreListsThePostsPastTheTenth() {
        // Each copy of post 122 gets an id from 2501 to 2508 and a day of the month counting down
        // from 8 to 1, so Archived news 8 is the oldest. With i no greater than 8 the day stays
        // one digit, which keeps the zero-padded date valid.
        for (int i = 1; i <= 8; i++) {
            JsonObject older = server.store.find("posts", "id", 122).deepCopy();
            older.addProperty("id", 2500 + i);
            older.addProperty("title", "Archived news " + i);
            older.addProperty("created", "2026-10-0" + (9 - i) + "T09:00:00");
            server.store.list("posts").add(older);
        }
        FragmentActivity main = openExplore(server, "ben@acme.test");
        RecyclerView list = main.findViewById(R.id.postsListView);
        // Only membership in the adapter's list is awaited. Since this post sorts last, a later
        // page must have loaded for it to be there.
        AppRunner.waitUntil(() -> titles(list).contains("Archived news 8"));
    }

    /** The filter sheet still filters the list after the screen is rebuilt (a rotation, say) under it. */
    @Test
    public void theFilterSheetStillFiltersAfterTheScreenIsRebuilt() {
        AppRunner.startSignedIn(server, "ben@acme.test");
        ActivityController<PBMainActivity> controller = Robolectric.buildActivity(PBMainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_explore);
        AppRunner.waitUntil(() -> titles(controller.get().findViewById(R.id.postsListView)).size() > 1);
        shadowOf(controller.get()).clickMenuItem(R.id.action_filter);
        fragment(controller.get(), FiltersListFragment.class);

        // recreate destroys the activity and rebuilds it from saved state. The sheet found before
        // this point is looked up again on the new activity by tickFilters.
        controller.recreate();
        // The list is read from the new activity, because the one from before recreate belongs to
        // the destroyed instance.
        RecyclerView list = controller.get().findViewById(R.id.postsListView);
        tickFilters(controller.get(), "Not shared yet");
        AppRunner.waitUntil(() -> titles(list).size() == 4);
    }

    /** Opens the filters from the menu, ticks the rows with these texts, and presses Done. */
    private static void pickFilters(FragmentActivity main, String... rows) {
        shadowOf(main).clickMenuItem(R.id.action_filter);
        tickFilters(main, rows);
    }

    /**
     * Each row is searched for by scrolling the sheet's list 100 pixels whenever no bound card
     * shows the row with a checkbox, until one does. Rows are ticked in argument order, and Done
     * is pressed once after the last.
     */
    private static void tickFilters(FragmentActivity main, String... rows) {
        View sheet = fragment(main, FiltersListFragment.class).requireView();
        RecyclerView list = sheet.findViewById(R.id.filtersList);
        for (String row : rows) {
            AppRunner.waitUntil(() -> {
                list.scrollBy(0, inCard(list, row, R.id.pb_filter_check) == null ? 100 : 0);
                return inCard(list, row, R.id.pb_filter_check) != null;
            });
            inCard(list, row, R.id.pb_filter_check).performClick();
        }
        sheet.findViewById(R.id.btnDone).performClick();
    }

    /**
     * Reads a stored post's field as JSON text; an array field, for example, reads as [11,12]. A
     * missing field throws here, because get returns null.
     */
    private String post(int id, String field) {
        return server.store.find("posts", "id", id).get(field).toString();
    }

    /** Signs the user in and opens the explore tab, waiting for its first posts. */
    public static FragmentActivity openExplore(StubApiServer server, String username) {
        FragmentActivity main = ReadingApp.openMain(server, username);
        ((BottomNavigationView) main.findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_explore);
        RecyclerView list = main.findViewById(R.id.postsListView);
        // Both conditions are needed: more than one title in the adapter, and at least one bound
        // child. Callers can then look up cards as soon as this returns.
        AppRunner.waitUntil(() -> titles(list).size() > 1 && list.getChildCount() > 0);
        return main;
    }

    /**
     * Polls the fragment manager until a fragment of the given type has a created view. The
     * one-element array lets the lambda keep the match, and with several matches the last in
     * manager order wins.
     */
    public static Fragment fragment(FragmentActivity activity, Class<?> type) {
        Fragment[] found = new Fragment[1];
        AppRunner.waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The titles of the posts the list's paged adapter holds. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        PagedListAdapter<PBPost, ?> adapter = (PagedListAdapter<PBPost, ?>) list.getAdapter();
        // The current list is null until the adapter is first given one, and then the result is
        // empty.
        if (adapter.getCurrentList() != null) {
            for (PBPost post : adapter.getCurrentList().snapshot()) {
                titles.add(post.getTitle());
            }
        }
        return titles;
    }

    /** Scrolls the list to the item showing the text and clicks its view with the id. */
    public static void click(RecyclerView list, String text, int id) {
        // Scrolling to the card's adapter position gets it bound; the wait then holds until it is
        // laid out with the wanted view.
        list.scrollToPosition(titles(list).indexOf(text));
        AppRunner.waitUntil(() -> inCard(list, text, id) != null);
        inCard(list, text, id).performClick();
    }

    /** The view with the id inside the child of a list under root that shows the text, or null. */
    public static View inCard(View root, String text, int id) {
        // Only the direct children of the first RecyclerView reached are tried as cards. Other
        // view groups are searched depth-first, returning the first match. A card matches when any
        // TextView inside it shows exactly the text and it holds a view with the id.
        if (root instanceof RecyclerView) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View item = ((ViewGroup) root).getChildAt(i);
                if (shows(item, text) && item.findViewById(id) != null) {
                    return item.findViewById(id);
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = inCard(((ViewGroup) root).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            // contentEquals compares the characters of the CharSequence directly, so styled text
            // matches on its characters alone.
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

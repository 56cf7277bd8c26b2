/*
 * Tests the profile tab and the saved-posts screen reached from it, against a stub API server.
 * openProfile signs in, switches the bottom navigation to the profile tab, and waits for the
 * user's name and two bookmark cards. titles reads the adapter's posts rather than views, click
 * scrolls a card into place before tapping a view inside it, and post returns a stored post field
 * as JSON text. Each test then checks the stub store and the list together.
 */
package com.bravimex.bravimex.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.explore.ExploreTest;
import com.bravimex.bravimex.ui.main.feed.vh.PostsAdapter;
import com.bravimex.stubserver.StubApiServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
        // A fresh process has a fresh event bus: an earlier test's cards (one left mid-transition
        // into post detail) would otherwise still be redrawn on its post updates.
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    /** Ben has bookmarked two posts: a like, an unbookmark and an open from their cards. */
    @Test
    public void profileShowsTheUserAndBookmarksWithTheirCardClicks() throws Exception {
        Activity main = openProfile();
        RecyclerView list = main.findViewById(R.id.bookmarksList);
        List<String> texts = AppRunner.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Ben Okafor") && texts.contains("ben@acme.test"));
        // The order is the adapter's order and includes cards that are not on screen.
        assertEquals("[The new mobile app ships, Security training reminder]", titles(list).toString());

        click(list, "The new mobile app ships", R.id.reactionView);
        // 12 is the signed-in account's id, so the like adds exactly that id.
        AppRunner.waitUntil(() -> post(102, "liked_by").equals("[12]"));
        Thread.sleep(3000);
        click(list, "Security training reminder", R.id.bookmarkView);
        AppRunner.waitUntil(() -> post(122, "bookmarked_by").equals("[]"));
        // Unbookmarking drops the card from the adapter as well as on the server.
        assertEquals("[The new mobile app ships]", titles(list).toString());
        Thread.sleep(3000);
        click(list, "The new mobile app ships", R.id.postActionsLayout);
        // A click on the card's post actions area opens the post's detail screen.
        assertEquals(PostDetailActivity.class, AppRunner.next().getClass());
    }

    /**
     * Saved posts lists the bookmarks (each twice: BookmarksDataSource's first page is the stored
     * bookmarks and the next the server's page 1); unsaving one drops it on the server and the list.
     */
    @Test
    public void savedPostsListsBookmarksAndUnsavesFromTheCard() {
        Activity main = openProfile();
        main.findViewById(R.id.bookmarksView).performClick();
        Activity saved = AppRunner.next();
        RecyclerView list = saved.findViewById(R.id.savedPostsList);
        AppRunner.waitUntil(() -> distinct(list).equals("[The new mobile app ships, Security training reminder]"));
        ExploreTest.click(list, "The new mobile app ships", R.id.postCardBookmark);
        AppRunner.waitUntil(() -> post(102, "bookmarked_by").equals("[]")
                && distinct(list).equals("[Security training reminder]"));
    }

    private static String distinct(RecyclerView list) {
        // A LinkedHashSet drops repeats while keeping first-seen order, so [A, B, A, B] becomes
        // [A, B].
        return new LinkedHashSet<>(ExploreTest.titles(list)).toString();
    }

    private Activity openProfile() {
        Activity main = ReadingApp.openMain(server, "ben@acme.test");
        ((BottomNavigationView) main.findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_profile);
        RecyclerView list = main.findViewById(R.id.bookmarksList);
        // Both conditions are needed: the bookmarks and the user's details can arrive at different
        // times.
        AppRunner.waitUntil(() -> titles(list).size() == 2 && AppRunner.visibleTexts(main).contains("Ben Okafor"));
        return main;
    }

    private String post(int id, String field) {
        // Returns JSON text, so an empty array compares as "[]" and a single id as "[12]".
        return server.store.find("posts", "id", id).get(field).toString();
    }

    private static List<String> titles(RecyclerView list) {
        return ((PostsAdapter) list.getAdapter()).getPosts().stream().map(p -> p.getTitle()).collect(Collectors.toList());
    }

    private static void click(RecyclerView list, String text, int id) {
        // Scrolls by adapter index to bring the card into view. inCard can still return null until
        // layout catches up, hence the wait before the click.
        list.scrollToPosition(titles(list).indexOf(text));
        AppRunner.waitUntil(() -> ExploreTest.inCard(list, text, id) != null);
        ExploreTest.inCard(list, text, id).performClick();
    }
}

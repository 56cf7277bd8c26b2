/*
 * Exercises Ben's main feed against a stub API server. It covers the Featured and category
 * sections, pull-to-refresh picking up a post added to the store, bookmarking from a card, paging
 * of the Featured topic list, and the order of followed topics. Each test gets a fresh server from
 * setUp, and tearDown stops it. Tests change the store directly before or while the app is open,
 * then wait for the screen or the adapter to show the change.
 */
package com.bravimex.bravimex.ui.main.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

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
    public void theFeedShowsFeaturedAndCategoryPostsRefreshesAndBookmarksFromTheCard() throws Exception {
        PBMainActivity main = ReadingApp.openMain(server, "ben@acme.test");
        // The explore page beside the feed in the pager shows the same posts, often before the feed.
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Featured"));
        List<String> texts = AppRunner.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Featured"));
        assertTrue(texts.toString(), texts.contains("Product"));
        assertTrue(texts.toString(), texts.contains("Roadmap for next year"));

        // deepCopy keeps post 103's other fields but gives the new post its own arrays, so the
        // later bookmark changes only the added post. The id, title and created time are then
        // replaced.
        JsonObject added = server.store.find("posts", "id", 103).deepCopy();
        added.addProperty("id", 105);
        added.addProperty("title", "Office move in spring");
        added.addProperty("created", "2026-12-12T08:00:00");
        server.store.list("posts").add(added);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh);
        // The refresh listener is read by reflection from the private mListener field and called
        // directly, so no swipe gesture is needed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Office move in spring"));

        // The bookmark view is taken from the list item that shows the new title. The wait then
        // checks the added object's bookmarked_by array for Ben's id, 12.
        ReadingApp.inItemShowing(main, "Office move in spring", R.id.bookmarkView).performClick();
        AppRunner.waitUntil(() -> added.getAsJsonArray("bookmarked_by").toString().equals("[12]"));
    }

    /** The Featured title opens every featured post: 52, the last two on a second page. */
    @Test
    public void theFeaturedTitleOpensEveryFeaturedPostPageAfterPage() {
        // 51 copies of post 101 get ids 901 to 951 and created minutes 01 to 51. Together with the
        // seeded featured posts they make the 52 named above.
        for (int i = 1; i <= 51; i++) {
            JsonObject post = server.store.find("posts", "id", 101).deepCopy();
            post.addProperty("id", 900 + i);
            post.addProperty("title", "Featured item " + i);
            post.addProperty("created", String.format("2026-10-01T09:%02d:00", i));
            server.store.list("posts").add(post);
        }
        PBMainActivity main = ReadingApp.openMain(server, "ben@acme.test");
        AppRunner.waitUntil(() -> ReadingApp.inItemShowing(main, "Featured", R.id.categoryTitle) != null);
        ReadingApp.inItemShowing(main, "Featured", R.id.categoryTitle).performClick();
        Activity topic = AppRunner.next();
        RecyclerView list = topic.findViewById(R.id.postsListView);
        // The first page holds 50 items. Scrolling to position 49, the last of them, must load the
        // second page, which brings the total to 52.
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() >= 50);
        list.scrollToPosition(49);
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == 52);
    }

    /** Ben follows Product, then Company news (seed "user_categories"), and not Careers. */
    @Test
    public void theFeedListsTheFollowedTopicsInTheUsersOrder() {
        PBMainActivity main = ReadingApp.openMain(server, "ben@acme.test");
        RecyclerView feed = main.findViewById(R.id.feedListView);
        // The wait checks for both a set adapter and at least one section, because the feed fills
        // them only after its data arrives.
        AppRunner.waitUntil(() -> feed.getAdapter() != null && !((FeedListAdapter) feed.getAdapter()).getSections().isEmpty());
        // Sections with an empty category name are dropped, so only the named topics are compared,
        // in the order they appear.
        assertEquals("[Product, Company news]", ((FeedListAdapter) feed.getAdapter()).getSections().stream().map(CategoryPosts::getCategory)
                .filter(name -> !name.isEmpty()).collect(Collectors.toList()).toString());
    }
}

/*
 * Tests the search screen reached from the Explore tab's search card, with a stub API server that
 * some tests fill or break before querying. Queries are typed through the SearchView, and each
 * test waits on visible texts. The paging test reads the RecyclerView's adapter count and view
 * types. The options test drives the post options sheet from a result, checking the stored
 * subscribed_by list, the sheet's own post argument and the clipboard. The last test plants a post
 * missing a field so that one search fails, then checks that the next query still shows results.
 */
package com.bravimex.bravimex.ui.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.bravimex.ui.main.explore.ExploreTest;
import com.bravimex.bravimex.ui.main.postoptions.PBPostOptionsFragment;
import com.bravimex.stubserver.StubApiServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    /** "team" is in two posts' text; "zzz" in none, which shows the no-results message. */
    @Test
    public void searchFromExploreListsMatchingPostsAndNoneForANonMatch() {
        Activity search = openSearchAsBen();
        SearchView searchView = search.findViewById(R.id.search_view);

        // Passing false sets the text without submitting it, so these results come from the typed
        // query alone.
        searchView.setQuery("team", false);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(search).contains("Team offsite photos"));
        List<String> texts = AppRunner.visibleTexts(search);
        assertTrue(texts.toString(), texts.contains("We are hiring engineers"));
        assertFalse(texts.toString(), texts.contains("Quarterly results are in"));

        searchView.setQuery("zzz", false);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(search).contains("No results for \u201Czzz\u201D"));
        // With no match, the results list is GONE and only the message remains.
        assertEquals(View.GONE, search.findViewById(R.id.search_results).getVisibility());
    }

    /** A query sent with the keyboard's search key leaves the search open for the next one. */
    @Test
    public void anotherQueryAfterTheSearchKeyShowsItsResults() {
        Activity search = openSearchAsBen();
        SearchView searchView = search.findViewById(R.id.search_view);

        // Passing true submits, as the search key would. The following query is then typed without
        // submitting.
        searchView.setQuery("team", true);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(search).contains("Team offsite photos"));
        searchView.setQuery("release", false);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(search).contains("Inside the release train"));
    }

    /**
     * 101 posts match, newest first: each time the loader row shows, the next page takes its
     * place, and after the last page no loader row is left.
     */
    @Test
    public void reachingTheLoaderRowLoadsTheNextPageOfResults() {
        for (int i = 1; i <= 101; i++) {
            // Copies of post 103 get ids 901 to 1001 and distinct times of i/60 minutes and i%60
            // seconds; for example, i = 75 gives minute 01, second 15. Newest first therefore puts
            // Bulk item 101 at the top and Bulk item 1 at position 100.
            JsonObject post = server.store.find("posts", "id", 103).deepCopy();
            post.addProperty("id", 900 + i);
            post.addProperty("title", "Bulk item " + i);
            post.addProperty("created", String.format("2026-11-01T09:%02d:%02d", i / 60, i % 60));
            server.store.list("posts").add(post);
        }
        Activity search = openSearchAsBen();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("bulk", false);
        RecyclerView list = search.findViewById(R.id.search_results);
        // 51 items means the first page of 50 posts plus the loader row.
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == 51);
        // Position 50 holds the loader, because positions 0 to 49 hold items 101 down to 52. Once
        // the next page arrives, Bulk item 51 takes that position.
        list.scrollToPosition(50);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(search).contains("Bulk item 51"));
        list.scrollToPosition(100);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(search).contains("Bulk item 1"));
        // A final count of 101 equals the number of matching posts, so no loader row is left after
        // the last page.
        assertEquals(101, list.getAdapter().getItemCount());
        // Each row shown is a post's, none the loader's (view type 2).
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(1, list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
    }

    /**
     * "More" on a result opens the post's options: Cleo turns its comment notifications off and on
     * again (the stand-in keeps who subscribed), then copies its link to the clipboard.
     */
    @Test
    public void moreOnAResultTurnsCommentNotificationsOnAndCopiesTheLink() {
        PBMainActivity main = ReadingApp.openMain(server, "cleo@globex.test");
        ((BottomNavigationView) main.findViewById(R.id.pb_navigation)).setSelectedItemId(R.id.pb_nav_explore);
        AppRunner.waitUntil(() -> main.findViewById(R.id.searchCard) != null);
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        // A bare ACTION_DOWN is dispatched to the card rather than a click.
        main.findViewById(R.id.searchCard).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The main screen is paused and stopped by hand around the launch, as it would be when
        // search covers it.
        android.callActivityOnPause(main);
        FragmentActivity search = (FragmentActivity) AppRunner.next();
        android.callActivityOnStop(main);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("plant", false);
        String title = "Globex opens a new plant";
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(search).contains(title));

        PBPostOptionsFragment sheet = more(search, title);
        assertEquals(search.getString(R.string.pb_post_subscribe_off), subscribeTitle(sheet));
        sheet.getDialog().findViewById(R.id.pb_post_option_subscribe).performClick();
        // Three things must hold: the server dropped id 21, the result's own post object now reads
        // unsubscribed, and the sheet closed itself.
        AppRunner.waitUntil(() -> subscribedBy(231).equals("[]") && !post(sheet).isSubscribed() && !sheet.isAdded());
        PBPostOptionsFragment again = more(search, title);
        // The same result now shows the subscribe label, because the sheet is built from the
        // updated post.
        assertEquals(search.getString(R.string.pb_post_subscribe), subscribeTitle(again));
        again.getDialog().findViewById(R.id.pb_post_option_subscribe).performClick();
        AppRunner.waitUntil(() -> subscribedBy(231).equals("[21]") && post(again).isSubscribed() && !again.isAdded());

        more(search, title).getDialog().findViewById(R.id.pb_post_option_link).performClick();
        ClipboardManager clipboard = search.getSystemService(ClipboardManager.class);
        AppRunner.waitUntil(() -> clipboard.getPrimaryClip() != null);
        // The expected link is the server's base URL with the API path replaced by a post path
        // carrying post id 231 and user id 21.
        assertEquals(server.url().replace("/api/", "/p/231?u=21"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Ben opens the search from the search card on Explore. */
    private Activity openSearchAsBen() {
        Activity main = ExploreTest.openExplore(server, "ben@acme.test");
        main.findViewById(R.id.searchCard).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        return AppRunner.next();
    }

    /** Clicks the shown "more" button of the result with the title and waits for the options. */
    private static PBPostOptionsFragment more(FragmentActivity search, String title) {
        View more = ReadingApp.inItemShowing(search, title, R.id.pb_post_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        PBPostOptionsFragment sheet = (PBPostOptionsFragment) ExploreTest.fragment(search, PBPostOptionsFragment.class);
        // Returns only once the dialog is showing, so its option views can be found by id.
        AppRunner.waitUntil(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        return sheet;
    }

    /** The post the sheet shows, which is the search result's own. */
    private static PBPost post(PBPostOptionsFragment sheet) {
        // Reads the post the sheet was given in its arguments under "DATA_OBJECT".
        return (PBPost) sheet.requireArguments().getSerializable("DATA_OBJECT");
    }

    private static String subscribeTitle(PBPostOptionsFragment sheet) {
        return ((TextView) sheet.getDialog().findViewById(R.id.pb_post_option_subscribe_title)).getText().toString();
    }

    private String subscribedBy(int postId) {
        // Returns JSON text, so no subscribers reads "[]".
        return server.store.find("posts", "id", postId).getAsJsonArray("subscribed_by").toString();
    }

    /** A search the server fails (one of its posts can't be read) leaves the search working for the next query. */
    @Test
    public void aFailedSearchLeavesTheNextQueryWorking() {
        Activity search = openSearchAsBen();
        SearchView searchView = search.findViewById(R.id.search_view);
        JsonObject broken = server.store.find("posts", "id", 103).deepCopy();
        broken.addProperty("id", 899);
        broken.addProperty("title", "Broken post");
        // This copy differs from post 103 only in its id and title and the missing is_featured, so
        // the "broken" query matches just this post.
        broken.remove("is_featured");
        server.store.list("posts").add(broken);

        searchView.setQuery("broken", false);
        // The failed search ends in the same no-results message that a query matching nothing
        // shows.
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(search).contains("No results for \u201Cbroken\u201D"));
        searchView.setQuery("team", false);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(search).contains("Team offsite photos"));
    }
}

/*
 * Tests the manager's suggestion screen under Robolectric against a stub API server. It covers who
 * sees the feed's admin menu item, whether the item survives a tab switch, and a session that
 * pages through suggestions, deletes one by swipe and turns another into a post. openManagerScreen
 * is shared: it waits for the options menu to be built, clicks the admin item and returns the
 * screen that click starts.
 */
package com.bravimex.bravimex.ui.suggest.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.suggest.SuggestApp;
import com.bravimex.bravimex.ui.widgets.helpers.SimpleItemTouchHelperCallback;
import com.bravimex.stubserver.StubApiServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ManagerSuggestTest {

    /**
     * Text of a suggestion already in the stub store. Tapping it opens the post editor, and its
     * row goes once the post is made.
     */
    private static final String SOLAR = "Worth a read for the product team https://news.example/solar-roofs";

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    /** Opens the manager's screen from the feed's admin menu item. */
    public static Activity openManagerScreen(Activity main) {
        // The menu appears only after the screen has started, so the helper polls for it and for
        // the item before reading them.
        AppRunner.waitUntil(() -> shadowOf(main).getOptionsMenu() != null
                && shadowOf(main).getOptionsMenu().findItem(R.id.action_admin) != null);
        Menu menu = shadowOf(main).getOptionsMenu();
        assertTrue(menu.findItem(R.id.action_admin).isVisible());
        // clickMenuItem gives true only if the screen handled the click, and the manager screen is
        // the next one started.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_admin));
        return AppRunner.next();
    }

    /** The feed's admin item is still there after a visit to another tab rebuilds the menu. */
    @Test
    public void theAdminItemIsStillThereAfterAVisitToAnotherTab() {
        Activity main = AppRunner.startSignedIn(server, "ana@acme.test");
        AppRunner.waitUntil(() -> shadowOf(main).getOptionsMenu() != null
                && shadowOf(main).getOptionsMenu().findItem(R.id.action_admin) != null
                && shadowOf(main).getOptionsMenu().findItem(R.id.action_admin).isVisible());
        BottomNavigationView bar = main.findViewById(R.id.pb_navigation);
        bar.setSelectedItemId(R.id.pb_nav_explore);
        // The explore tab's menu has no admin item, so waiting for it to go shows the menu was
        // rebuilt before the switch back to the feed.
        AppRunner.waitUntil(() -> shadowOf(main).getOptionsMenu().findItem(R.id.action_admin) == null);
        bar.setSelectedItemId(R.id.pb_nav_feed);
        assertEquals(ManagerSuggestActivity.class, openManagerScreen(main).getClass());
    }

    @Test
    public void theSuggestionsPageInOneIsDeletedAndOneIsTurnedIntoAPost() throws Exception {
        // Adds 51 copies of suggestion 302 with ids 401 to 451. deepCopy keeps each copy a
        // separate object, and the day of month cycles through 1 to 28, so i = 28 gives day 1.
        for (int i = 1; i <= 51; i++) {
            JsonObject suggestion = server.store.find("suggestions", "id", 302).deepCopy();
            suggestion.addProperty("id", 400 + i);
            suggestion.addProperty("content", "Older idea " + i);
            suggestion.addProperty("created", String.format("2026-11-%02dT09:00:00", i % 28 + 1));
            server.store.list("suggestions").add(suggestion);
        }
        Activity manager = openManagerScreen(AppRunner.startSignedIn(server, "ana@acme.test"));
        RecyclerView list = manager.findViewById(R.id.pb_manager_list);
        // The list loads 50 rows a page. Scrolling to row 49, the last one loaded, brings in the
        // rest, for 53 in all.
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == 50);
        assertTrue(AppRunner.visibleTexts(manager).contains("Our booth at the trade fair was packed all day"));
        list.scrollToPosition(49);
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == 53);

        list.scrollToPosition(0);
        // Scrolling back and waiting lays out row 0, so it has a view holder to swipe.
        AppRunner.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Reads the private touchHelperCallback by reflection and calls its onSwiped with START in
        // place of a swipe gesture. Row 0 is suggestion 302, which the server then drops.
        Field callback = ManagerSuggestActivity.class.getDeclaredField("touchHelperCallback");
        callback.setAccessible(true);
        ((SimpleItemTouchHelperCallback) callback.get(manager)).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.START);
        AppRunner.waitUntil(() -> server.store.find("suggestions", "id", 302) == null);

        AppRunner.waitUntil(() -> AppRunner.visibleTexts(manager).contains(SOLAR));
        SuggestApp.tap(manager, SOLAR);
        Activity create = AppRunner.next();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(create).contains("Solar roofs go mainstream"));
        assertEquals("Solar roofs now cost less than tiles.",
                ((TextView) create.findViewById(R.id.pb_create_article)).getText().toString().trim());
        RecyclerView images = create.findViewById(R.id.pb_create_images);
        AppRunner.waitUntil(() -> images.getAdapter().getItemCount() == 3);
        // Tapping the second image's photo picks it; the post's medium image checked below is that
        // image's URL.
        images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photo).performClick();
        // Advances the main looper's clock by a second so delayed work from the tap runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SuggestApp.choose(create, R.id.pb_create_categories, R.id.pb_btn_save, "Product");
        SuggestApp.choose(create, R.id.pb_create_groups, R.id.pb_toolbar_save, "All staff");
        create.findViewById(R.id.pb_create_save).performClick();
        AppRunner.waitUntil(() -> server.store.find("posts", "title", "Solar roofs go mainstream") != null);
        // Making the post also removes suggestion 301 from the store.
        assertNull(server.store.find("suggestions", "id", 301));
        assertEquals("https://news.example/img/roof-wide.jpg", server.store.find("posts", "title",
                "Solar roofs go mainstream").getAsJsonObject("media_images").get("medium").getAsString());
        AppRunner.waitUntilClosed(create);
        // The create screen's result is handed back to the manager screen by hand, and the manager
        // screen then drops the SOLAR row.
        SuggestApp.returnResult(manager, create);
        AppRunner.waitUntil(() -> !AppRunner.visibleTexts(manager).contains(SOLAR));
    }

    @Test
    public void onlyManagersGetTheAdminMenuItem() {
        // A non-manager still gets the item in the menu, but hidden.
        Activity main = AppRunner.startSignedIn(server, "ben@acme.test");
        AppRunner.waitUntil(() -> shadowOf(main).getOptionsMenu() != null
                && shadowOf(main).getOptionsMenu().findItem(R.id.action_admin) != null);
        assertFalse(shadowOf(main).getOptionsMenu().findItem(R.id.action_admin).isVisible());
    }
}

/*
 * Robolectric test of the linked-accounts screen against a stub API server. It links one network
 * by playing the provider's side of the sign-in and unlinks another. It checks both the rows on
 * screen and the stub store's social_links. Rows are found by their index in the list; each row
 * holds a username and an action whose label reads link or unlink.
 */
package com.bravimex.bravimex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsActivity;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class LinkedAccountsTest {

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
    public void anAccountIsLinkedThroughItsProviderAndAnotherUnlinked() throws Exception {
        SettingsRunner.openSettings(server, "ana@acme.test");
        // A browser is registered for http view intents, so the provider page the app opens has an
        // activity to go to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        ActivityController<LinkedAccountsActivity> controller = Robolectric.buildActivity(LinkedAccountsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LinkedAccountsActivity.class)).setup();
        LinkedAccountsActivity screen = controller.get();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(screen).contains("ana.silva.pt"));
        assertTrue(AppRunner.visibleTexts(screen).contains("Ana Silva"));
        // Row 0 starts unlinked, with its username hidden.
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.pb_linked_account_username).getVisibility());

        // Twitter: the app opens the provider's page; the test plays the provider, which takes the
        // account signed in there back to the API, and then the user returns to the app.
        action(screen, 0).performClick();
        // peek leaves the intent queued, so the get on the next line still finds it.
        AppRunner.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Uri page = shadowOf(screen).getNextStartedActivity().getData();
        // The app's redirect_uri is called with the state the app sent plus the account name, as
        // the provider would call it.
        Uri back = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
                .appendQueryParameter("state", page.getQueryParameter("state"))
                .appendQueryParameter("username", "@ana_silva").build();
        HttpURLConnection provider = (HttpURLConnection) new URL(back.toString()).openConnection();
        assertEquals(200, provider.getResponseCode());
        // The full cycle from pause to resume stands for the user returning to the app.
        controller.pause().stop().restart().start().resume();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(screen).contains("@ana_silva"));
        assertEquals(screen.getString(R.string.pb_linked_account_unlink), action(screen, 0).getText().toString());

        // Row 1 is linked, so its action unlinks it and its username leaves the screen.
        action(screen, 1).performClick();
        AppRunner.waitUntil(() -> !AppRunner.visibleTexts(screen).contains("ana.silva.pt"));
        assertEquals(screen.getString(R.string.pb_linked_account_link), action(screen, 1).getText().toString());
        // Both checks read the store for user id 11.
        assertNull(linkOf(11, "facebook"));
        assertEquals("@ana_silva", linkOf(11, "twitter"));
    }

    /** The rows come in the presenter's order: Twitter, Facebook, LinkedIn. */
    private static View row(LinkedAccountsActivity screen, int index) {
        return ((ViewGroup) screen.findViewById(R.id.pb_linked_accounts_list)).getChildAt(index);
    }

    private static TextView action(LinkedAccountsActivity screen, int index) {
        return row(screen, index).findViewById(R.id.pb_linked_account_action);
    }

    /**
     * Returns the username of the first link that matches the user and network, or null if none
     * does.
     */
    private String linkOf(int userId, String network) {
        for (com.google.gson.JsonElement e : server.store.list("social_links")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == userId
                    && e.getAsJsonObject().get("network").getAsString().equals(network)) {
                return e.getAsJsonObject().get("username").getAsString();
            }
        }
        return null;
    }
}

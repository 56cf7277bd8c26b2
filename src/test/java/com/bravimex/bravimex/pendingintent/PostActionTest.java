/*
 * Drives the share action of a post's browser-tab menu: builds the receiver's PendingIntent for a
 * seeded post, sends it first without and then with a page address, and checks that only the
 * second send opens the share screen. The share screen must then be set up for a post that cannot
 * be edited. Waiting for the post's title in the feed ensures the main screen has loaded before
 * anything is sent.
 */
package com.bravimex.bravimex.pendingintent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.bravimex.ui.main.share.ShareActivity;
import com.bravimex.bravimex.ui.main.share.ShareTest;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostActionTest {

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
    public void theBrowserTabsShareActionOpensTheShareScreenOfItsPost() throws Exception {
        PBMainActivity main = ReadingApp.openMain(server, "ben@acme.test");
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(main).contains("Roadmap for next year"));
        // The post is parsed with Gson from the JSON record the server holds for id 103, so the
        // intent carries that record's fields.
        PBPost post = new Gson().fromJson(server.store.find("posts", "id", 103), PBPost.class);
        PendingIntent action = PBPostActionBroadcastReceiver.createIntent(main, PBPostActionBroadcastReceiver.ACTION_MENU_SHARE, post);

        // Without the page address the browser adds, the action does nothing.
        action.send();
        // Running the looper once lets any work the broadcast posted happen before the check; peek
        // leaves the started-activity queue untouched for next().
        AppRunner.waitUntil(() -> true);
        assertNull(shadowOf(main.getApplication()).peekNextStartedActivity());

        // The fill-in intent's data plays the part of the address the browser adds when the menu
        // item is tapped.
        action.send(main, 0, new Intent().setData(Uri.parse("https://acme.test/roadmap")));
        ShareActivity share = (ShareActivity) AppRunner.next();
        // The share screen fills its pages asynchronously, so the checks wait until ShareTest.page
        // returns page 1, which they read.
        AppRunner.waitUntil(() -> ShareTest.page(share, 1) != null);
        // Post 103 is not editable: Twitter and LinkedIn only, with its text read-only.
        assertEquals(View.VISIBLE, share.findViewById(R.id.pb_share_tab_linkedin).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.pb_share_tab_fb).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.pb_share_tab_more).getVisibility());
        // A null key listener is what keeps the content field from taking typed input.
        assertNull(ShareTest.page(share, 1).getContentInput().getKeyListener());
    }
}

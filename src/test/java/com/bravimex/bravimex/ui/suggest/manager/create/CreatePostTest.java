/*
 * Drives the manager's post-writing screens under Robolectric against a stub API server, which
 * setUp starts afresh for each test and tearDown stops. Each test signs in, opens the manager
 * screen, taps its add button and works the screen that opens: it fills fields, picks topics and
 * groups in chooser screens and hands their results back. Checks look both at the screens' text
 * and at what the server's store holds afterwards. The tests cover a full post with article and
 * image, a refused save followed by an edit, and choosers opened after the server has stopped.
 */
package com.bravimex.bravimex.ui.suggest.manager.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.suggest.SuggestApp;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestTest;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.wordpress.aztec.AztecText;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class CreatePostTest {

    /**
     * Started in setUp and stopped in tearDown, so no test sees another's stored posts or media.
     */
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
    public void aManagerWritesAPostWithTopicsGroupsArticleAndImageAndTheFeedListsIt() throws Exception {
        Activity main = AppRunner.startSignedIn(server, "ana@acme.test");
        Activity manager = ManagerSuggestTest.openManagerScreen(main);
        manager.findViewById(R.id.pb_manager_add).performClick();
        // AppRunner.next picks up the screen that the click just opened; the same pattern follows
        // every click that starts a screen.
        Activity create = AppRunner.next();

        SuggestApp.edit(create, R.id.pb_create_title, "Two new plants");
        SuggestApp.edit(create, R.id.pb_create_content, "Both plants open in March, with 200 new jobs.");
        create.findViewById(R.id.pb_create_article).performClick();
        Activity article = AppRunner.next();
        // The article's image, held back by the server until the text is shown, redraws the text when it comes.
        JsonObject picture = new JsonObject();
        // The image bytes are Base64-encoded into the profile's picture data, which is the form
        // the store keeps for user 11.
        picture.addProperty("data", Base64.getEncoder().encodeToString(
                Files.readAllBytes(Paths.get(SuggestApp.deviceImage("porto.png", 600).getPath()))));
        // User 11's profile gets the picture, which matches the avatar path used in the img src
        // below.
        server.store.find("profiles", "user_id", 11).add("picture", picture);
        AztecText aztec = article.findViewById(R.id.aztec);
        // The text is loaded and the invalidated flag is cleared while the store is locked. The
        // later wait can then pass only on a redraw that comes after the text was shown, which is
        // the one the arriving image causes.
        synchronized (server.store) {
            aztec.fromHtml("<p>Plant <b>one</b> is in Porto.</p><img src=\"" + server.url() + "v1/user/11/avatar\">");
            AppRunner.waitUntil(() -> true);
            shadowOf(aztec).clearWasInvalidated();
        }
        AppRunner.waitUntil(() -> shadowOf(aztec).wasInvalidated());
        article.findViewById(R.id.save_button).performClick();
        // The article screen's result is fed back to the create screen by hand, as the test drives
        // both screens itself.
        SuggestApp.returnResult(create, article);
        SuggestApp.choose(create, R.id.pb_create_categories, R.id.pb_btn_save, "Company news", "Careers");
        SuggestApp.choose(create, R.id.pb_create_groups, R.id.pb_toolbar_save, "Sales", "Engineering");
        assertEquals("Company news, Careers", ((TextView) create.findViewById(R.id.pb_create_categories)).getText().toString());
        // The topics keep the order in which they were picked, but the groups are shown sorted by
        // name: picking Sales and then Engineering shows "Engineering, Sales".
        assertEquals("Engineering, Sales", ((TextView) create.findViewById(R.id.pb_create_groups)).getText().toString());

        RecyclerView images = create.findViewById(R.id.pb_create_images);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(SuggestApp.deviceImage("plants.png", 900)));
        create.findViewById(R.id.pb_create_save).performClick();

        JsonArray posts = server.store.list("posts");
        // The count is taken before waiting, so the new post is the one at index before. The wait
        // relies on posts being the store's own array, which grows when the post arrives.
        int before = posts.size();
        AppRunner.waitUntil(() -> posts.size() == before + 1);
        JsonObject post = posts.get(before).getAsJsonObject();
        assertEquals("Two new plants", post.get("title").getAsString());
        // Topics are stored as ids, not as the names shown on screen.
        assertEquals("[1,3]", post.get("categories").toString());
        assertEquals("Engineering", post.getAsJsonArray("groups").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(post.get("additional_content").getAsString().contains("<b>one</b>"));
        String media = server.store.list("media").get(0).getAsJsonObject().get("name").getAsString();
        // The post's medium image URL ends with the name the server gave the uploaded file.
        assertTrue(post.getAsJsonObject("media_images").get("medium").getAsString().endsWith(media));
        AppRunner.waitUntilClosed(create);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // A fresh main screen loads the feed from the server, which shows the post was stored and
        // is served back.
        Activity feed = AppRunner.launch(PBMainActivity.class, null);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(feed).contains("Two new plants"));
    }

    @Test
    public void aPostIsEditedAndOneWithoutTopicsIsRefused() {
        int posts = server.store.list("posts").size();
        Activity manager = ManagerSuggestTest.openManagerScreen(AppRunner.startSignedIn(server, "ana@acme.test"));
        manager.findViewById(R.id.pb_manager_add).performClick();
        Activity create = AppRunner.next();
        SuggestApp.edit(create, R.id.pb_create_title, "Canteen menu");
        SuggestApp.edit(create, R.id.pb_create_content, "Soup on Mondays");
        create.findViewById(R.id.pb_create_save).performClick();
        // Saving with no topics is refused with an error message and adds nothing to the store.
        AppRunner.waitUntil(() -> SuggestApp.showing(create, create.getString(R.string.pb_error_no_categories)) != null);

        SuggestApp.tap(manager, manager.getString(R.string.pb_manager_active));
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(manager).contains("Roadmap for next year"));
        SuggestApp.tap(manager, "Roadmap for next year");
        Activity edited = AppRunner.next();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(edited).contains("Roadmap for next year"));
        // The title is changed, along with the groups below, and no topics are picked. This time
        // the save goes through, unlike the first.
        SuggestApp.edit(edited, R.id.pb_create_title, "Roadmap for 2027");
        SuggestApp.choose(edited, R.id.pb_create_groups, R.id.pb_toolbar_save, "Sales");
        edited.findViewById(R.id.pb_create_save).performClick();
        AppRunner.waitUntil(() -> server.store.find("posts", "title", "Roadmap for 2027") != null);
        // An unchanged post count shows the save updated the existing post rather than adding a
        // new one.
        assertEquals(posts, server.store.list("posts").size());
        AppRunner.waitUntilClosed(edited);
        // Handing the result back makes the manager list show the new title.
        SuggestApp.returnResult(manager, edited);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(manager).contains("Roadmap for 2027"));
    }

    /** Offline, the topic and group choosers say so and offer no Save, and going back keeps the choices. */
    @Test
    public void topicsAndGroupsThatCannotLoadLeaveTheChosenOnes() {
        Activity manager = ManagerSuggestTest.openManagerScreen(AppRunner.startSignedIn(server, "ana@acme.test"));
        manager.findViewById(R.id.pb_manager_add).performClick();
        Activity create = AppRunner.next();
        SuggestApp.choose(create, R.id.pb_create_categories, R.id.pb_btn_save, "Careers");
        SuggestApp.choose(create, R.id.pb_create_groups, R.id.pb_toolbar_save, "Sales");
        TextView topics = create.findViewById(R.id.pb_create_categories);
        // The topics are confirmed to be set before the server stops, so the final checks test
        // that they were kept.
        AppRunner.waitUntil(() -> topics.getText().toString().equals("Careers"));

        server.stop();
        // Each pair holds a field that opens a chooser and the id of that chooser's Save button,
        // which differs between the two chooser screens.
        for (int[] chooser : new int[][] {{R.id.pb_create_categories, R.id.pb_btn_save}, {R.id.pb_create_groups, R.id.pb_toolbar_save}}) {
            create.findViewById(chooser[0]).performClick();
            Activity offline = AppRunner.next();
            AppRunner.waitUntil(() -> SuggestApp.showing(offline, offline.getString(R.string.pb_auth_default_error)) != null);
            // Once the load has failed, neither the progress indicator nor Save stays on screen.
            assertFalse(offline.findViewById(R.id.pb_progress_indicator).isShown());
            assertFalse(offline.findViewById(chooser[1]).isShown());
            offline.onBackPressed();
            // Going back still returns a result. The create screen has to take it without clearing
            // what was picked before.
            SuggestApp.returnResult(create, offline);
        }
        assertEquals("Careers", topics.getText().toString());
        assertEquals("Sales", ((TextView) create.findViewById(R.id.pb_create_groups)).getText().toString());
    }
}

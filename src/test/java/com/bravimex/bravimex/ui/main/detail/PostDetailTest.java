/*
 * Drives the post detail screen for post 101 against a stub API server under Robolectric, and
 * checks each user action by reading the server's stored JSON rather than the screen. setUp starts
 * a fresh server and tearDown stops it, so changes made to the store stay within one test. The
 * test signs Ben in and opens the detail screen with the post id extra. It then, in order, toggles
 * the like twice, bookmarks the post and sends a comment through the comment sheet, waiting after
 * each step for the store to change.
 */
package com.bravimex.bravimex.ui.main.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.bravimex.ui.main.detail.comments.CommentInputFragment;
import com.bravimex.stubserver.StubApiServer;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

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
    public void aPostIsLikedUnlikedBookmarkedAndCommentedOnButAnEmptyCommentIsNotSent() {
        ReadingApp.openMain(server, "ben@acme.test");
        // The activity reads the post id from this extra, and 101 is the seeded post whose texts
        // are awaited below.
        Intent intent = new Intent().putExtra("POST_ID_EXTRA", 101);
        PostDetailActivity detail = AppRunner.launch(PostDetailActivity.class, intent);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(detail).contains("Well done team"));
        assertTrue(AppRunner.visibleTexts(detail).contains("Great quarter!"));
        // This object is kept so that the waits below can re-read its liked_by and bookmarked_by
        // arrays after each action.
        JsonObject post = server.store.find("posts", "id", 101);

        // Tapping the likes count toggles Ben's like: the seeded [11] becomes [11,12], with Ben as
        // user 12, and a second tap returns it to [11].
        detail.findViewById(R.id.postCardLikesCount).performClick();
        AppRunner.waitUntil(() -> post.getAsJsonArray("liked_by").toString().equals("[11,12]"));
        detail.findViewById(R.id.postCardLikesCount).performClick();
        AppRunner.waitUntil(() -> post.getAsJsonArray("liked_by").toString().equals("[11]"));

        BottomAppBar bar = detail.findViewById(R.id.bottomAppBar);
        // Menu clicks are passed straight to the activity's listener rather than through the bar's
        // views.
        detail.onMenuItemClick(bar.getMenu().findItem(R.id.action_bookmark));
        AppRunner.waitUntil(() -> post.getAsJsonArray("bookmarked_by").toString().equals("[12]"));

        detail.onMenuItemClick(bar.getMenu().findItem(R.id.action_comment));
        // The one-slot array lets the lambda hand back the sheet it finds. The assignment inside
        // the match is never null after the instanceof check, so it only records the fragment and
        // never changes the result.
        DialogFragment[] shown = new DialogFragment[1];
        AppRunner.waitUntil(() -> detail.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommentInputFragment && (shown[0] = (DialogFragment) f) != null));
        DialogFragment sheet = shown[0];
        View send = sheet.getDialog().findViewById(R.id.postBtn);
        // The send button is hidden while the input is empty, which is how an empty comment is
        // kept from being sent.
        assertNotEquals(View.VISIBLE, send.getVisibility());
        ((EditText) sheet.getDialog().findViewById(R.id.contentInput)).setText("Looking forward to Q1");
        send.performClick();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(detail).contains("Looking forward to Q1"));
        // The count of 3 includes the comment just sent, so a missing or doubled send makes this
        // fail.
        assertEquals(3, java.util.stream.StreamSupport.stream(server.store.list("comments").spliterator(), false)
                .filter(c -> c.getAsJsonObject().get("post_id").getAsInt() == 101).count());
    }
}

/*
 * Exercises the post detail screen's actions for a signed-in user against the stub server. These
 * are the comment options sheet, editing and deleting comments, the lists of people who liked or
 * shared a post, and links opened from the post. openPost signs in and opens the profile tab so
 * the profile is saved on the device. It then launches the detail screen for a post id and waits
 * for a given text. commentOptions long-presses the comment card holding a text, and newest waits
 * for the sheet that opens. Changes are checked on screen and in the server's comment records.
 */
package com.bravimex.bravimex.ui.main.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.bravimex.ui.main.detail.comments.CommentInputFragment;
import com.bravimex.bravimex.ui.main.detail.comments.CommentOptionsFragment;
import com.bravimex.bravimex.ui.main.detail.users.UsersListActivity;
import com.bravimex.stubserver.StubApiServer;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PostDetailActionsTest {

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
     * Opens the profile tab, which keeps the user's profile on the device: the post detail screen
     * reads it to tell the user's own comments.
     */
    public static void openProfile(PBMainActivity main) {
        main.findViewById(R.id.pb_nav_profile).performClick();
        // The profile file is written in the background, so the helper polls until it exists in
        // the app's files directory.
        AppRunner.waitUntil(() -> new File(main.getFilesDir(), "user_profile.json").exists());
    }

    private PostDetailActivity openPost(String username, int postId, String shown) {
        openProfile(ReadingApp.openMain(server, username));
        // The post id travels in POST_ID_EXTRA. Waiting for the shown text makes sure the post and
        // its comments have loaded before the test acts.
        PostDetailActivity detail = AppRunner.launch(PostDetailActivity.class, new Intent().putExtra("POST_ID_EXTRA", postId));
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(detail).contains(shown));
        return detail;
    }

    /** Long-presses the comment showing the text and returns the options sheet it opens. */
    public static DialogFragment commentOptions(PostDetailActivity detail, String text) {
        ReadingApp.inItemShowing(detail, text, R.id.commentText).performLongClick();
        return newest(detail, CommentOptionsFragment.class);
    }

    /** The last sheet of the class the screen has shown, once it is showing. */
    static DialogFragment newest(PostDetailActivity detail, Class<? extends DialogFragment> cls) {
        DialogFragment[] found = new DialogFragment[1];
        // Counts only fragments of the class whose dialog exists and is showing. reduce keeps the
        // last such one in the fragment manager's list, and map stores it in the one-slot array
        // for the caller.
        AppRunner.waitUntil(() -> detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                .reduce((a, b) -> b).map(f -> found[0] = (DialogFragment) f).isPresent());
        return found[0];
    }

    private static void editTo(PostDetailActivity detail, String text) {
        DialogFragment input = newest(detail, CommentInputFragment.class);
        ((EditText) input.getDialog().findViewById(R.id.contentInput)).setText(text);
        input.getDialog().findViewById(R.id.postBtn).performClick();
        // The sheet is dismissed after posting, so a later newest call cannot pick up this stale
        // sheet while it still shows.
        input.dismiss();
    }

    @Test
    public void ownCommentsAreEditedAndDeletedOthersOnlyCopiedAndAnUnchangedEditIsNotSent() {
        PostDetailActivity detail = openPost("ben@acme.test", 131, "Typo in the handbook");
        // The stored record itself is held, not a copy, so later reads see the server's writes to
        // comment 533 without another lookup.
        JsonObject own = server.store.find("comments", "id", 533);

        DialogFragment others = commentOptions(detail, "See https://wiki.acme.test/release");
        // A comment by another user shows neither the edit nor the remove action in its sheet.
        assertEquals(View.GONE, others.getDialog().findViewById(R.id.pb_comment_action_edit).getVisibility());
        assertEquals(View.GONE, others.getDialog().findViewById(R.id.pb_comment_action_remove).getVisibility());
        others.dismiss();

        commentOptions(detail, "Typo in the handbook").getDialog().findViewById(R.id.pb_comment_action_edit).performClick();
        // Saving the same text must send nothing. is_edited on comment 533 is checked only after
        // the deletion below has gone through, so an unchanged edit had time to arrive if it were
        // sent.
        editTo(detail, "Typo in the handbook");
        commentOptions(detail, "Shipping weekly now").getDialog().findViewById(R.id.pb_comment_action_remove).performClick();
        AppRunner.waitUntil(() -> server.store.find("comments", "id", 531) == null);
        assertFalse(AppRunner.visibleTexts(detail).contains("Shipping weekly now"));
        assertFalse(own.get("is_edited").getAsBoolean());

        commentOptions(detail, "Typo in the handbook").getDialog().findViewById(R.id.pb_comment_action_edit).performClick();
        editTo(detail, "The handbook typo is fixed");
        // A changed text is sent, and the server marks comment 533 edited with the new content.
        AppRunner.waitUntil(() -> own.get("is_edited").getAsBoolean());
        assertEquals("The handbook typo is fixed", own.get("content").getAsString());
        assertTrue(AppRunner.visibleTexts(detail).contains("The handbook typo is fixed"));
    }

    /**
     * Posting a comment refreshes the list (Ana's new one shows); the comments shown then are still
     * edited and removed on screen.
     */
    @Test
    public void afterACommentIsPostedTheRefreshedCommentsAreEditedAndRemovedOnScreen() {
        PostDetailActivity detail = openPost("ben@acme.test", 131, "Typo in the handbook");
        // A copy of comment 532 is stored as 534 directly on the server, so only a reload after
        // posting can bring it on screen. deepCopy leaves 532 itself unchanged.
        JsonObject anas = server.store.find("comments", "id", 532).deepCopy();
        anas.addProperty("id", 534);
        anas.addProperty("content", "Count me in");
        server.store.list("comments").add(anas);
        // Calls the menu handler for the comment action directly, which opens the input sheet that
        // editTo fills and posts.
        detail.onMenuItemClick(((BottomAppBar) detail.findViewById(R.id.bottomAppBar)).getMenu().findItem(R.id.action_comment));
        editTo(detail, "Trains run weekly");
        // Both the posted comment and the one added on the server must show, which means the list
        // was reloaded from the server.
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(detail).containsAll(Arrays.asList("Trains run weekly", "Count me in")));

        commentOptions(detail, "Typo in the handbook").getDialog().findViewById(R.id.pb_comment_action_edit).performClick();
        editTo(detail, "The handbook typo is fixed");
        commentOptions(detail, "Shipping weekly now").getDialog().findViewById(R.id.pb_comment_action_remove).performClick();
        // Waits for both server changes, the removal of 531 and the edit of 533, before checking
        // that the refreshed list shows them.
        AppRunner.waitUntil(() -> server.store.find("comments", "id", 531) == null
                && server.store.find("comments", "id", 533).get("is_edited").getAsBoolean());
        assertTrue(AppRunner.visibleTexts(detail).contains("The handbook typo is fixed"));
        assertFalse(AppRunner.visibleTexts(detail).contains("Shipping weekly now"));
    }

    @Test
    public void likersAndSharersAreListedAndLinksOpenTheImageViewOrTheBrowser() {
        PostDetailActivity detail = openPost("ben@acme.test", 131, "Typo in the handbook");

        // The likers and the sharers each open a users list activity, and here both list the same
        // two people.
        detail.findViewById(R.id.postLikesPeople).performClick();
        Activity likers = AppRunner.next();
        assertTrue(likers instanceof UsersListActivity);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(likers).containsAll(Arrays.asList("Ana Silva", "Ben Okafor")));
        detail.findViewById(R.id.postSharesPeople).performClick();
        Activity sharers = AppRunner.next();
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(sharers).containsAll(Arrays.asList("Ana Silva", "Ben Okafor")));

        WebView web = detail.findViewById(R.id.postWebView);
        // Calling the web view client's URL override with an image URL stands in for a tap on an
        // image link. The app opens the image viewer with the URL in the arg:img extra.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://cdn.acme.test/board.png");
        Activity image = AppRunner.next();
        assertTrue(image instanceof ViewImageActivity);
        assertEquals("https://cdn.acme.test/board.png", image.getIntent().getStringExtra("arg:img"));

        BottomAppBar bar = detail.findViewById(R.id.bottomAppBar);
        // This post has a link, so the open-in-browser item is visible and starts a view intent
        // for that link.
        assertTrue(bar.getMenu().findItem(R.id.action_open_in_browser).isVisible());
        detail.onMenuItemClick(bar.getMenu().findItem(R.id.action_open_in_browser));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.acme.test/release-train", browser.getDataString());
    }

    @Test
    public void aPostWithoutSharesOrALinkHidesTheSharersAndTheBrowserAndAnUnknownPostFails() {
        // Removes share 702 before the post is opened, so post 101 has no shares to show.
        server.store.list("shares").remove(server.store.find("shares", "id", 702));
        PostDetailActivity detail = openPost("ben@acme.test", 101, "Great quarter!");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.postLikesPeople).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.postSharesPeople).getVisibility());
        BottomAppBar bar = detail.findViewById(R.id.bottomAppBar);
        assertFalse(bar.getMenu().findItem(R.id.action_open_in_browser).isVisible());

        // No post 999 exists in the store, so the screen shows the unavailable-post error.
        PostDetailActivity missing = AppRunner.launch(PostDetailActivity.class, new Intent().putExtra("POST_ID_EXTRA", 999));
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(missing).contains(missing.getString(R.string.pb_error_post_unavailable)));
    }
}

/*
 * Tests the post options sheet shown over a post detail screen, with a stub API server behind it.
 * The show helper builds the sheet from the post held by the detail screen's view model. It passes
 * a callback that appends each event to results, so tests can assert both the server's stored post
 * fields and the exact order of callbacks. repository reaches into the sheet's presenter so that
 * subscription changes go through the app's own repository. A third test covers the clipboard
 * check on the main screen's resume: copied plain text offers nothing, while a copied link is
 * offered once and leads to the suggest screen.
 */
package com.bravimex.bravimex.ui.main.postoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.ui.main.ClipboardDialogFragment;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.bravimex.ui.main.detail.PostDetailActionsTest;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel;
import com.bravimex.bravimex.ui.suggest.SuggestContentActivity;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class PBPostOptionsFragmentTest {

    private StubApiServer server;
    /**
     * Callback events in arrival order, such as "changed 231". JUnit makes a new instance for each
     * test method, so the list starts empty.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    private static PostDetailActivity detail(int postId, String title) {
        // The detail screen is launched with only a post id extra. It counts as ready once the
        // post's title is among its visible texts.
        PostDetailActivity detail = AppRunner.launch(PostDetailActivity.class, new Intent().putExtra("POST_ID_EXTRA", postId));
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(detail).contains(title));
        return detail;
    }

    /**
     * Shows the sheet for the post the detail screen loaded. The detail screen does not host the
     * sheet, so this stands in for its host: it records the results and sends a subscription change
     * through the app's repository, as the callback's name asks.
     */
    private PBPostOptionsFragment show(PostDetailActivity detail) {
        PBPost post = new ViewModelProvider(detail).get(PostDetailViewModel.class).getPostDetail().getValue();
        // A one-element array lets the anonymous callback reach the sheet created by the very call
        // it is passed to. It is filled once newInstance returns.
        PBPostOptionsFragment[] sheet = new PBPostOptionsFragment[1];
        sheet[0] = PBPostOptionsFragment.newInstance(post, new PostOptionsCallback() {
            @Override
            public void onPostOptionChanged(int postId) {
                results.add("changed " + postId);
            }

            @Override
            public void onPostSubscriptionChanged(PBPost post) {
                results.add("subscription " + post.getId());
                // Toggles the subscription: a subscribed post is unsubscribed, otherwise it is
                // subscribed. The call runs on the io scheduler and is not awaited, so tests wait
                // on the store instead.
                PBPostsRepository repository = repository(sheet[0].presenter);
                (post.isSubscribed() ? repository.postNotificationsUnSubscribe(post.getId())
                        : repository.postNotificationsSubscribe(post.getId())).subscribeOn(Schedulers.io()).subscribe();
            }

            @Override
            public void onCopyPostLink(PBPost post) {
                results.add("link " + post.getId());
            }
        });
        sheet[0].show(detail.getSupportFragmentManager(), null);
        // Returns only once the dialog is showing, so the option views looked up by id exist.
        AppRunner.waitUntil(() -> sheet[0].getDialog() != null && sheet[0].getDialog().isShowing());
        return sheet[0];
    }

    private static PBPostsRepository repository(PBPostOptionsPresenter presenter) {
        try {
            // Reads the presenter's private postsRepository field. Any reflection failure becomes
            // an AssertionError, so the test fails instead of declaring a checked exception.
            Field field = PBPostOptionsPresenter.class.getDeclaredField("postsRepository");
            field.setAccessible(true);
            return (PBPostsRepository) field.get(presenter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(PBPostOptionsFragment sheet, int id) {
        return ((TextView) sheet.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void aPostIsSavedUnsubscribedFromAndItsLinkAskedForFromTheOptions() {
        ReadingApp.openMain(server, "cleo@globex.test");
        PostDetailActivity detail = detail(231, "Globex opens a new plant");
        // This is the live JSON object in the stub store, so the waits below see the server's
        // updates to it.
        JsonObject post = server.store.find("posts", "id", 231);

        PBPostOptionsFragment sheet = show(detail);
        // Before any change the sheet offers saving and turning the subscription off, so the post
        // starts unsaved and subscribed.
        assertEquals(detail.getString(R.string.pb_post_save_for_later), text(sheet, R.id.pb_post_option_save_title));
        assertEquals(detail.getString(R.string.pb_post_subscribe_off), text(sheet, R.id.pb_post_option_subscribe_title));
        sheet.getDialog().findViewById(R.id.pb_post_option_save).performClick();
        // Saving adds exactly the signed-in account's id, 21.
        AppRunner.waitUntil(() -> post.getAsJsonArray("bookmarked_by").toString().equals("[21]"));
        // The sheet dismisses itself after reporting the change, hence the !isAdded wait before a
        // new sheet is shown.
        AppRunner.waitUntil(() -> results.contains("changed 231") && !sheet.isAdded());

        show(detail).getDialog().findViewById(R.id.pb_post_option_subscribe).performClick();
        AppRunner.waitUntil(() -> post.getAsJsonArray("subscribed_by").size() == 0);
        show(detail).getDialog().findViewById(R.id.pb_post_option_link).performClick();
        // Each option fired its own callback exactly once, in the order clicked.
        assertEquals("[changed 231, subscription 231, link 231]", results.toString());

        // A fresh detail screen reloads the post from the server, so both labels flip to unsave
        // and subscribe.
        PBPostOptionsFragment again = show(detail(231, "Globex opens a new plant"));
        assertEquals(detail.getString(R.string.pb_post_unsave), text(again, R.id.pb_post_option_save_title));
        assertEquals(detail.getString(R.string.pb_post_subscribe), text(again, R.id.pb_post_option_subscribe_title));
    }

    @Test
    public void withNotificationsOffTheSubscribeAndLinkOptionsAreHiddenAndASavedPostIsUnsaved() {
        ReadingApp.openMain(server, "ben@acme.test");
        PBPostOptionsFragment sheet = show(detail(102, "The new mobile app ships"));
        // For this account the subscribe and link rows are GONE. Post 102 is already saved, so the
        // save row unsaves it.
        assertEquals(View.GONE, sheet.getDialog().findViewById(R.id.pb_post_option_subscribe).getVisibility());
        assertEquals(View.GONE, sheet.getDialog().findViewById(R.id.pb_post_option_link).getVisibility());
        sheet.getDialog().findViewById(R.id.pb_post_option_save).performClick();
        AppRunner.waitUntil(() -> server.store.find("posts", "id", 102).getAsJsonArray("bookmarked_by").size() == 0);
    }

    @Test
    public void aCopiedLinkIsOfferedOnceAsASuggestionButCopiedPlainTextIsNot() {
        PBMainActivity main = ReadingApp.openMain(server, "ben@acme.test");
        PostDetailActionsTest.openProfile(main);
        PostDetailActivity detail = detail(131, "Typo in the handbook");
        PostDetailActionsTest.commentOptions(detail, "Typo in the handbook").getDialog().findViewById(R.id.pb_comment_action_copy).performClick();
        // Resuming the main screen runs its clipboard check. The idle wait gives it the chance to
        // show a dialog before the assertion.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppRunner.waitUntil(() -> true);
        assertFalse(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ClipboardDialogFragment));

        // This comment's text contains a link, so copying it should now offer the dialog.
        PostDetailActionsTest.commentOptions(detail, "See https://wiki.acme.test/release").getDialog().findViewById(R.id.pb_comment_action_copy).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        ClipboardDialogFragment[] shown = new ClipboardDialogFragment[1];
        AppRunner.waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ClipboardDialogFragment && (shown[0] = (ClipboardDialogFragment) f) != null));
        assertEquals("https://wiki.acme.test/release", ((TextView) shown[0].getView().findViewById(R.id.pb_clipboard_url)).getText().toString());
        shown[0].getView().findViewById(R.id.pb_suggest_copy_clipboard_container).performClick();
        Intent suggest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SuggestContentActivity.class.getName(), suggest.getComponent().getClassName());
        // The suggest screen gets the whole copied text, not only the link shown in the dialog.
        assertEquals("See https://wiki.acme.test/release", suggest.getStringExtra("SUGGEST_CONTENT"));

        // A further resume with the same clipboard shows no dialog, which is what makes the offer
        // a one-time one.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppRunner.waitUntil(() -> true);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ClipboardDialogFragment));
    }
}

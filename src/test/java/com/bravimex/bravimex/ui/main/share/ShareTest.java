/*
 * Robolectric tests drive the share screen end to end against a stub API server that is started
 * before each test and stopped after it. They open the screen from a feed card or from a post's
 * detail screen, type into a network's page, tap Share and confirm in dialogs. They then read back
 * the shares the server has stored. Where the app hands off to another app or to a provider's
 * page, the test captures the started intent and plays the other side itself: it sends the
 * chooser's pick, calls the provider's redirect URL, or delivers an activity result. The static
 * helpers find pages, dialog rows and texts in the view tree and read the stub store.
 */
package com.bravimex.bravimex.ui.main.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.pendingintent.PBShareBroadcastReceiver;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.stubserver.StubApiServer;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * A fresh server for each test; the helpers below read its store to see what the app sent.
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
    public void aPostIsSharedFromTheFeedCardWithinTwittersLimitAndAFlaggedWordWarned() {
        ShareActivity share = openShare(server, "ben@acme.test", "The new mobile app ships");
        ShareFragment twitter = page(share, 1);
        View shareButton = share.findViewById(R.id.pb_share);

        // A new char array is filled with '\0', so the replace yields 281 letters, which the app
        // must refuse with the too-long dialog before anything is sent.
        twitter.getContentInput().setText(new String(new char[281]).replace('\0', 'a'));
        shareButton.performClick();
        AppRunner.waitUntil(() -> dialogShows(share, "The text is too long for Twitter."));

        twitter.getContentInput().setText("Our best ever quarter");
        // Changing the text reruns the compliance check; a flagged result only warns and, unlike a
        // prohibited one, leaves Share enabled.
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(share).contains(share.getString(R.string.pb_compliance_flagged)));
        assertTrue(shareButton.isEnabled());
        shareButton.performClick();
        // The share is sent only after the dialog's confirm row is clicked.
        clickInDialog(share, "Share now");
        // Entries read as network:text, so this is user 12's share of post 102 on network 1.
        AppRunner.waitUntil(() -> shares(server, 12, 102).contains("1:Our best ever quarter"));
        AppRunner.waitUntilClosed(share);
    }

    @Test
    public void aPostIsSharedNativelyThroughTheAppChosenAndItsLinkIsCopied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A receiving app is registered with an ACTION_SEND text/plain filter, so the chooser has
        // a target that the test can report as the one picked.
        ComponentName linkedIn = new ComponentName("com.linkedin.android", "com.linkedin.android.Share");
        IntentFilter takesText = new IntentFilter(Intent.ACTION_SEND);
        takesText.addCategory(Intent.CATEGORY_DEFAULT);
        takesText.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(linkedIn);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(linkedIn, takesText);
        ReadingApp.openMain(server, "ben@acme.test");
        PostDetailActivity detail = AppRunner.launch(PostDetailActivity.class, new Intent().putExtra("POST_ID_EXTRA", 102));
        // Waiting for a click listener keeps the test from clicking the button before the screen
        // has wired it.
        AppRunner.waitUntil(() -> detail.findViewById(R.id.fabShare).hasOnClickListeners());
        detail.findViewById(R.id.fabShare).performClick();
        ShareActivity share = (ShareActivity) AppRunner.next();
        AppRunner.waitUntil(() -> page(share, 1) != null);
        // The More tab shows page 21, whose Share goes through the system chooser.
        share.findViewById(R.id.pb_share_tab_more).performClick();
        AppRunner.waitUntil(() -> page(share, 21) != null);

        page(share, 21).getContentInput().setText("Version 5 is out");
        share.findViewById(R.id.pb_share).performClick();
        // A one-element array, because the lambda may only capture effectively final locals; it
        // keeps the intent the wait finds.
        Intent[] chooser = new Intent[1];
        AppRunner.waitUntil(() -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // FLAG_NO_CREATE returns the pending intent the app has already made for the receiver and
        // makes no new one. Sending it with EXTRA_CHOSEN_COMPONENT does what the system does once
        // the user picks the registered app.
        PendingIntent.getBroadcast(app, 0, new Intent(app, PBShareBroadcastReceiver.class), PendingIntent.FLAG_NO_CREATE)
                .send(app, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, linkedIn));
        // The server records the share on network 3 only after that pick is reported.
        AppRunner.waitUntil(() -> shares(server, 12, 102).contains("3:Version 5 is out"));

        BottomAppBar bar = detail.findViewById(R.id.bottomAppBar);
        // The menu handler is called directly instead of through a view click.
        detail.onMenuItemClick(bar.getMenu().findItem(R.id.action_link));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the post id as its path and the user id as u, here
        // /p/102?u=12.
        AppRunner.waitUntil(() -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/p/102?u=12"));
    }

    @Test
    public void prohibitedTextBlocksSharingAndAnUnlinkedNetworkAsksToBeLinked() {
        ShareActivity share = openShare(server, "ben@acme.test", "The new mobile app ships");
        share.findViewById(R.id.pb_share_tab_linkedin).performClick();
        AppRunner.waitUntil(() -> page(share, 3) != null);
        View shareButton = share.findViewById(R.id.pb_share);

        page(share, 3).getContentInput().setText("Some insider news");
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(share).contains(share.getString(R.string.pb_compliance_prohibited)));
        // A prohibited result disables Share outright.
        assertFalse(shareButton.isEnabled());

        page(share, 3).getContentInput().setText("Version 5 ships");
        // New text clears the block; the method reference is polled until Share is enabled again.
        AppRunner.waitUntil(shareButton::isEnabled);
        shareButton.performClick();
        clickInDialog(share, "Share now");
        Intent[] opened = new Intent[1];
        // Network 3 is not linked for this user, so confirming opens the provider's authorize page
        // instead of sharing.
        AppRunner.waitUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The URL doubles as the failure message, so a wrong page shows up in the report.
        assertTrue(opened[0].getDataString(), opened[0].getDataString().startsWith("http://linkedin.provider.localhost/oauth/authorize"));
        // Nothing is stored while the network is unlinked.
        assertTrue(shares(server, 12, 102).isEmpty());
    }

    @Test
    public void aNetworkLinkedFromTheShareScreenTakesTheShareWhenTheUserComesBack() throws Exception {
        // The controller is kept so that the test can move the screen through its lifecycle while
        // the user is away.
        ActivityController<ShareActivity> controller = openShareScreen(server, "ben@acme.test", "The new mobile app ships");
        ShareActivity share = controller.get();
        writeAndShare(share, R.id.pb_share_tab_linkedin, 3, "Version 5 ships");
        clickInDialog(share, "Share now");

        // The app opens the provider's page; the test plays the provider, which takes the account
        // signed in there back to the API, and then the user returns to the share screen.
        Intent[] opened = new Intent[1];
        AppRunner.waitUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Pausing and stopping stands for the user being on the provider's page.
        controller.pause().stop();
        Uri page = opened[0].getData();
        // The app's redirect_uri is called with the same state it sent plus the account name, as
        // the provider would call it.
        Uri back = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
                .appendQueryParameter("state", page.getQueryParameter("state"))
                .appendQueryParameter("username", "Ben Okafor").build();
        assertEquals(200, ((HttpURLConnection) new URL(back.toString()).openConnection()).getResponseCode());
        // After the user comes back, a second Share and confirm stores the share on the newly
        // linked network.
        controller.restart().start().resume();

        share.findViewById(R.id.pb_share).performClick();
        clickInDialog(share, "Share now");
        AppRunner.waitUntil(() -> shares(server, 12, 102).contains("3:Version 5 ships"));
    }

    @Test
    public void aPostWithoutAPictureGoesToFacebookAsALinkAndCountsOnce() {
        ActivityController<ShareActivity> controller = openShareScreen(server, "ben@acme.test", "The new mobile app ships");
        ShareActivity share = controller.get();
        // The fb tab maps to page 2, and the text ends with a link.
        writeAndShare(share, R.id.pb_share_tab_fb, 2, "Version 5 is out: https://acme.test/v5");

        // Facebook's dialog takes the text and link; the test plays Facebook, which shares it.
        Intent[] opened = new Intent[1];
        AppRunner.waitUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The handoff is a plain-text ACTION_SEND whose text still ends with the link.
        assertEquals(Intent.ACTION_SEND, opened[0].getAction());
        assertEquals("text/plain", opened[0].getType());
        assertTrue(opened[0].getStringExtra(Intent.EXTRA_TEXT).endsWith("https://acme.test/v5"));
        // The result is delivered after start and before resume, the order Android follows when a
        // started activity returns its result.
        controller.pause().stop().restart().start();
        shadowOf(share).receiveResult(opened[0], Activity.RESULT_OK, null);
        controller.resume();
        // The first recorded share intent becomes verified once the OK result is reported.
        AppRunner.waitUntil(() -> server.store.list("share_intents").get(0).getAsJsonObject().get("verified").getAsBoolean());
        // Exactly one entry: the handoff and its verification together store a single share.
        assertEquals(Arrays.asList("2:Version 5 is out: https://acme.test/v5"), shares(server, 12, 102));
    }

    /** As openShare, but gives the share screen's controller, for a test that leaves the app and comes back. */
    private static ActivityController<ShareActivity> openShareScreen(StubApiServer server, String username, String title) {
        // Follows the same path as openShare up to the click, but builds the started intent into a
        // controller here so the caller can pause and resume the screen.
        PBMainActivity main = ReadingApp.openMain(server, username);
        AppRunner.waitUntil(() -> ReadingApp.inItemShowing(main, title, R.id.share_button) != null);
        ReadingApp.inItemShowing(main, title, R.id.share_button).performClick();
        Intent[] started = new Intent[1];
        AppRunner.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // setup() runs create, start, postCreate, resume and makes the activity visible, so the
        // screen is live before the wait for page 1.
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, started[0]).setup();
        AppRunner.waitUntil(() -> page(controller.get(), 1) != null);
        return controller;
    }

    /** Opens the main screen as the user and the share screen from the post card's share click. */
    public static ShareActivity openShare(StubApiServer server, String username, String title) {
        PBMainActivity main = ReadingApp.openMain(server, username);
        AppRunner.waitUntil(() -> ReadingApp.inItemShowing(main, title, R.id.share_button) != null);
        ReadingApp.inItemShowing(main, title, R.id.share_button).performClick();
        ShareActivity share = (ShareActivity) AppRunner.next();
        // The method returns only once page 1 has a view.
        AppRunner.waitUntil(() -> page(share, 1) != null);
        return share;
    }

    /** Opens the network's tab, writes the text there and taps Share once it can be tapped. */
    private static void writeAndShare(ShareActivity share, int tab, int network, String text) {
        share.findViewById(tab).performClick();
        AppRunner.waitUntil(() -> page(share, network) != null);
        page(share, network).getContentInput().setText(text);
        // The click waits until Share is enabled for the new text.
        AppRunner.waitUntil(share.findViewById(R.id.pb_share)::isEnabled);
        share.findViewById(R.id.pb_share).performClick();
    }

    /** The share screen's page for the network, once it is shown. */
    public static ShareFragment page(FragmentActivity activity, int network) {
        // Pages whose view is not yet created are skipped, so null means the page is not shown yet
        // and callers keep polling.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareFragment && ((ShareFragment) f).getNetwork() == network && f.getView() != null) {
                return (ShareFragment) f;
            }
        }
        return null;
    }

    /** Clicks the row showing the text in the dialog the activity shows. */
    public static void clickInDialog(FragmentActivity activity, String text) {
        View[] found = new View[1];
        // Each dialog fragment with a live dialog is searched through its window's view tree; the
        // match is kept in found for the code below.
        AppRunner.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && (found[0] = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text)) != null));
        View row = found[0];
        // The matched text view may not take clicks itself, so the walk climbs to its nearest
        // clickable ancestor, the row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // A condition that is true at once gives the app one pass of AppRunner.waitUntil before
        // the caller goes on.
        AppRunner.waitUntil(() -> true);
    }

    /** Whether a dialog (such as the app's snackbar) the activity shows holds the text. */
    public static boolean dialogShows(FragmentActivity activity, String text) {
        // Unlike clickInDialog, this checks once and does not wait.
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment
                && ((DialogFragment) f).getDialog() != null
                && find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text) != null);
    }

    public static View find(View view, String text) {
        // Depth-first: the view itself, then each child in order. contentEquals needs the whole
        // text to match, not a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // For a view that is not a ViewGroup the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The user's shares of the post on the server, as "network:text". */
    static List<String> shares(StubApiServer server, int userId, int postId) {
        List<String> found = new ArrayList<>();
        // Entries come in store order, so duplicate shares show up as repeated strings.
        for (JsonElement e : server.store.list("shares")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("user_id").getAsInt() == userId && s.get("post_id").getAsInt() == postId) {
                found.add(s.get("network_id").getAsInt() + ":" + s.get("content").getAsString());
            }
        }
        return found;
    }
}

/*
 * Robolectric tests open the reader on an article against a stub API server and check what it
 * renders, sends and keeps. The test WebView renders nothing, so read waits for the HTML the
 * reader loads and then calls the WebView client's page-finished hook itself, as a rendering
 * WebView would. The tests then act on the scroll view and the settings panel. They poll the stub
 * store and shared preferences for the results.
 */
package com.bravimex.bravimex.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.ui.main.ReadingApp;
import com.bravimex.bravimex.utils.PBReaderSharedPreferencesUtils;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PBReaderActivityTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    private static Intent article() {
        // Article 901 with its title and link; callers add extras to this intent or override them.
        return new Intent().putExtra("pb_article_id_intent_key", 901)
                .putExtra("pb_post_title_intent_key", "Inside the release train")
                .putExtra("pb_view_link_url_intent_key", "https://news.acme.test/release-train");
    }

    /** Opens the reader and, once it has loaded the article's page, reports it rendered as the WebView does. */
    private static ActivityController<PBReaderActivity> read(Intent intent) {
        ActivityController<PBReaderActivity> controller = Robolectric.buildActivity(PBReaderActivity.class, intent).setup();
        PBReaderActivity reader = controller.get();
        // The page arrives through loadDataWithBaseURL, so its recorded call is what the wait
        // detects.
        AppRunner.waitUntil(() -> shadowOf(reader._PBReaderWebView).getLastLoadDataWithBaseURL() != null);
        // The test WebView never finishes a page by itself, so the client's hook is called with
        // the asset base URL.
        shadowOf(reader._PBReaderWebView).getWebViewClient().onPageFinished(reader._PBReaderWebView, "file:///android_asset/bravimex-reader/");
        return controller;
    }

    /** A tap, after which the screen takes taps again (its buttons drop a tap that follows at once). */
    private static void tap(View view) {
        view.performClick();
        AppRunner.waitUntil(() -> true);
    }

    private String page(PBReaderActivity reader) {
        // The HTML last given to loadDataWithBaseURL.
        return shadowOf(reader._PBReaderWebView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void anArticleResumesWhereTheUserLeftOffAndItsViewAndProgressAreSent() throws Exception {
        ReadingApp.openMain(server, "ben@acme.test");
        // Only this open asks for a content view; the other tests leave the extra out.
        ActivityController<PBReaderActivity> controller = read(article().putExtra("pb_increment_content_view_intent_key", true));
        PBReaderActivity reader = controller.get();
        JsonObject article = server.store.find("articles", "id", 901);
        // The store object is read live, so the count shows up once the view has been sent.
        AppRunner.waitUntil(() -> article.get("content_views").getAsInt() == 1);
        assertTrue(page(reader).contains("<p>Small changes, every week.</p>"));

        // The page renders 4000 px tall; Ben had read 30 % of it.
        reader._PBReaderWebView.getLayoutParams().height = 4000;
        reader._PBReaderWebView.requestLayout();
        // At 4000 px tall the page can be scrolled, and the saved position is applied once
        // scrolling is possible.
        AppRunner.waitUntil(() -> reader._PBScrollView.getScrollY() > 0);
        // range is the scrollable distance, the child's height minus the viewport's; with an 800
        // px viewport it would be 3200, and 30 % of that is 960.
        int range = reader._PBScrollView.getChildAt(0).getHeight() - reader._PBScrollView.getHeight();
        assertEquals(Math.round(0.3f * range), reader._PBScrollView.getScrollY());

        // Three quarters of range should be sent as progress 75.
        reader._PBScrollView.scrollTo(0, range * 3 / 4);
        // Real time passes before the pause that sends the reading progress.
        Thread.sleep(1100);
        controller.pause();
        // The first reader entry of the article holds the progress and duration that were sent.
        JsonObject progress = article.getAsJsonArray("readers").get(0).getAsJsonObject();
        AppRunner.waitUntil(() -> progress.get("progress").getAsInt() == 75);
        assertTrue(progress.get("duration").getAsInt() > 95);
    }

    @Test
    public void theChosenThemeIsKeptOnTheDeviceAndTheServerAndAnUnchangedCloseSendsNothing() throws Exception {
        ReadingApp.openMain(server, "ana@acme.test");
        PBReaderActivity reader = read(article()).get();
        JsonObject settings = server.store.find("profiles", "user_id", 11).getAsJsonObject("user_settings");
        // The whole reader_mode object is kept as JSON text, so a change to any part of it shows.
        String kept = settings.get("reader_mode").toString();

        tap(reader._PBUserReaderSettingsButton);
        // The overlay tap closes the panel; since nothing changed, the settings on the server must
        // stay as they were.
        tap(reader._PBTranslucentOverlay);
        // The sleep and the wait give any request time to reach the server before the comparison.
        Thread.sleep(500);
        AppRunner.waitUntil(() -> true);
        assertEquals(kept, settings.get("reader_mode").toString());

        tap(reader._PBUserReaderSettingsButton);
        tap(reader._PBReaderDarkThemeButton);
        tap(reader._PBTranslucentOverlay);
        // Closing after a change sends the theme; the copy kept on the device is checked below.
        AppRunner.waitUntil(() -> settings.get("reader_mode").getAsJsonObject().get("theme").getAsString().equals("dark"));
        assertEquals("dark", PBReaderSharedPreferencesUtils.getReaderThemeTitle(reader));

        // A new reader takes the theme back up: the dark button is selected and the page HTML
        // carries its class.
        PBReaderActivity again = read(article()).get();
        assertTrue(again._PBReaderDarkThemeButton.isSelected());
        assertTrue(page(again).contains("reader--dark"));
        // None of these opens asked for a content view, so the count stays 0.
        assertEquals(0, server.store.find("articles", "id", 901).get("content_views").getAsInt());
    }

    /** The size buttons in the settings, like a drag, keep the new text size on the device and the server. */
    @Test
    public void aSizeButtonKeepsTheNewTextSizeOnTheDeviceAndTheServer() {
        ReadingApp.openMain(server, "ana@acme.test");
        PBReaderActivity reader = read(article()).get();
        JsonObject settings = server.store.find("profiles", "user_id", 11).getAsJsonObject("user_settings");
        // The size before the tap, read from the device.
        int size = PBReaderSharedPreferencesUtils.getReaderFontSize(reader);

        tap(reader._PBUserReaderSettingsButton);
        tap(reader._PBReaderFontSizeIncreaseButton);
        tap(reader._PBTranslucentOverlay);
        AppRunner.waitUntil(() -> settings.getAsJsonObject("reader_mode").get("font_size").getAsInt() == size + 1);
        assertEquals(size + 1, PBReaderSharedPreferencesUtils.getReaderFontSize(reader));
    }

    /** An article the server can't give (no article 999) ends the loading screen. */
    @Test
    public void anArticleThatFailsToLoadEndsTheLoadingScreen() {
        ReadingApp.openMain(server, "ana@acme.test");
        // Id 999 is absent from the store, so the load fails, and the loading overlay must still
        // go away.
        PBReaderActivity reader = Robolectric.buildActivity(PBReaderActivity.class,
                article().putExtra("pb_article_id_intent_key", 999)).setup().get();
        AppRunner.waitUntil(() -> reader._PBReaderLoadingOverlay.getVisibility() == View.GONE);
    }
}

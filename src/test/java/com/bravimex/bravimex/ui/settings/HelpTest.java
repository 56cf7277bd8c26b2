/*
 * Robolectric tests of the help and licences screens against a stub API server. Help shows a
 * social media policy row only when the signed-in user's team has one. Its rows start view intents
 * that the test reads back through shadowOf. The licences screen loads a page bundled in the app's
 * assets, and the test opens that asset to check its text.
 */
package com.bravimex.bravimex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.PBOpenSourceLicensesActivity;
import com.bravimex.bravimex.ui.settings.support.PBHelpSupportActivity;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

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
    public void helpOpensTheTeamsSocialMediaPolicyAndThePrivacyPolicy() {
        Activity settings = SettingsRunner.openSettings(server, "ana@acme.test");
        settings.findViewById(R.id.pb_settings_help).performClick();
        PBHelpSupportActivity help = (PBHelpSupportActivity) AppRunner.next();
        View policy = help.findViewById(R.id.pb_help_social_media_policy);
        // The row appears once the team's config has been read.
        AppRunner.waitUntil(() -> policy.getVisibility() == View.VISIBLE);

        policy.performClick();
        // Each click queues one started intent, and getNextStartedActivity takes it off the queue.
        assertEquals("http://acme.example/social-media-policy", shadowOf(help).getNextStartedActivity().getDataString());
        help.findViewById(R.id.pb_help_privacy_policy).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(help).getNextStartedActivity().getAction());
    }

    @Test
    public void aTeamWithNoSocialMediaPolicyShowsNone() {
        SettingsRunner.openSettings(server, "cleo@globex.test");
        PBHelpSupportActivity help = AppRunner.launch(PBHelpSupportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PBHelpSupportActivity.class));
        // The team's config is held since the start, so its answer comes well within half a second.
        long settled = System.currentTimeMillis() + 500;
        // There is no event to wait for, so the test waits a fixed half second before checking
        // that the row is still hidden.
        AppRunner.waitUntil(() -> System.currentTimeMillis() > settled);

        assertEquals(View.GONE, help.findViewById(R.id.pb_help_social_media_policy).getVisibility());
    }

    @Test
    public void theLicencesPageIsTheBundledOne() throws Exception {
        Activity settings = SettingsRunner.openSettings(server, "ben@acme.test");
        settings.findViewById(R.id.pb_settings_licenses).performClick();
        PBOpenSourceLicensesActivity licences = (PBOpenSourceLicensesActivity) AppRunner.next();

        String url = shadowOf((WebView) licences.findViewById(R.id.pb_open_source_licenses_content)).getLastLoadedUrl();
        assertEquals("file:///android_asset/pb_open_source_licenses.html", url);
        try (InputStream page = licences.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // The \A delimiter matches only at the start of input, so next returns the whole file
            // as one token.
            String text = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
            assertTrue(text.contains("Glide") && text.contains("Retrofit") && text.contains("Apache License"));
        }
    }
}

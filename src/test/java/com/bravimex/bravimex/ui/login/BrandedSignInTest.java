/*
 * Tests the team-branded sign-in screen against a stub server, with static helpers that other
 * tests reuse. A fake browser is registered so the app's http links resolve. browse plays that
 * browser: it fetches each page with the e-mail appended and follows the JSON redirect field until
 * a non-http app link comes back. openAppLink hands that link to whichever activity the manifest
 * maps it to. brandedSignInFor reaches the branded screen through the login screen's e-mail step.
 * The tests cover a Google sign-in refused for an outsider and then accepted, the same refusal
 * after a trip to the password screen, and single sign-on through the team's identity provider.
 */
package com.bravimex.bravimex.ui.login;

import static com.bravimex.bravimex.ui.login.LoginTest.click;
import static com.bravimex.bravimex.ui.login.LoginTest.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.EditText;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.ui.login.branded.PBBrandedSignInActivity;
import com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrandedSignInTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
        installBrowser();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    /** A browser on the device, for the http links the app opens. */
    public static void installBrowser() {
        // Registers a made-up activity whose filter takes default, browsable view intents for the
        // http scheme, so the app's http links have a target to resolve to. https links are not
        // matched by this filter.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        pm.addIntentFilterForActivity(browser, filter);
    }

    /**
     * Plays the browser: takes the URL the app opened, signs in there as the person with the
     * e-mail, follows the pages' redirects and returns the app link it is sent back to.
     */
    public static Uri browse(String email) throws Exception {
        Intent[] opened = new Intent[1];
        // Keeps draining started activities until one is a view intent, so screens the app started
        // earlier are not taken for the opened page.
        AppRunner.waitUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(opened[0].getAction()));
        String url = opened[0].getDataString();
        // Each page answers with JSON whose redirect field gives the next URL. The loop stops at
        // the first URL not starting with http, which is the app link.
        while (url.startsWith("http")) {
            // The e-mail is joined with & when the URL already has a query and with ? otherwise.
            // It is URL-encoded so the @ survives.
            URL page = new URL(url + (url.contains("?") ? "&" : "?") + "email=" + URLEncoder.encode(email, "UTF-8"));
            try (InputStreamReader in = new InputStreamReader(page.openStream(), "UTF-8")) {
                url = JsonParser.parseReader(in).getAsJsonObject().get("redirect").getAsString();
            }
        }
        return Uri.parse(url);
    }

    /** Opens a link with the app's activity whose intent filter (manifest) takes it. */
    public static Activity openAppLink(Uri link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, link);
        // Resolves the intent as the system would. If the manifest maps the link to no activity,
        // the lookup yields no result and the test fails here.
        String cls = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return AppRunner.launch(Class.forName(cls).asSubclass(Activity.class), intent);
    }

    private static ActivityController<PBBrandedSignInActivity> brandedSignInFor(String email) {
        PBLoginActivity login = AppRunner.launch(PBLoginActivity.class, null);
        ((EditText) login.findViewById(R.id.pb_login_email_input)).setText(email);
        click(login, R.id.pb_login_navigation_btn);
        // The login screen's navigation button starts the branded screen, and that started intent
        // is fed to a fresh controller taken up to resumed.
        return Robolectric.buildActivity(PBBrandedSignInActivity.class, nextStarted()).setup();
    }

    /**
     * Google sign-in refused as on a device: the browser covers the branded screen (paused and
     * stopped) and the provider's redirect without a token arrives meanwhile. The app opens exactly
     * one branded screen, which shows the error; the refused one is closed.
     */
    private static Activity refusedGoogleSignIn(ActivityController<PBBrandedSignInActivity> branded) throws Exception {
        click(branded.get(), R.id.branded_sign_in_google);
        Uri redirect = browse("cleo@globex.test");
        branded.pause().stop();
        openAppLink(redirect);
        List<Intent> opened = new ArrayList<>();
        // Collects every started intent after the redirect, beginning with one that is waited for.
        // A second branded screen would then appear as an extra entry and break the count of 1.
        for (Intent i = nextStarted(); i != null; i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            opened.add(i);
        }
        assertEquals(1, opened.size());
        assertEquals(PBBrandedSignInActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertTrue(branded.get().isFinishing());
        // The refused screen is destroyed before the captured intent is launched, so only the new
        // instance remains to show the failure dialog.
        branded.destroy();
        PBBrandedSignInActivity again = AppRunner.launch(PBBrandedSignInActivity.class, opened.get(0));
        AppRunner.waitUntil(() -> dialogTexts(again).contains(again.getString(R.string.pb_auth_google_sign_in_failed)));
        return again;
    }

    @Test
    public void googleSignInRefusesAnOutsiderAndSignsInATeamMember() throws Exception {
        Activity again = refusedGoogleSignIn(brandedSignInFor("ben@acme.test"));

        click(again, R.id.branded_sign_in_google);
        openAppLink(browse("ben@acme.test"));

        assertEquals(PBMainActivity.class, AppRunner.next().getClass());
        // The token the app now holds must belong, on the server, to the user who signed in
        // through the browser.
        assertEquals("ben@acme.test", server.store.userByToken(PBClientData.getInstance().getToken()).get("username").getAsString());
        // The branded title shows that the team's configuration was loaded after sign-in.
        assertEquals("Acme news", PBClientData.getInstance().getConfigInfo().brandedSettings.title);
    }

    /**
     * To the password screen and back, as Android drives it (the branded screen paused and stopped
     * under it, then restarted), then a refused Google sign-in still opens one branded screen.
     */
    @Test
    public void aRefusedGoogleSignInAfterThePasswordScreenOpensOneBrandedScreen() throws Exception {
        ActivityController<PBBrandedSignInActivity> branded = brandedSignInFor("ben@acme.test");
        click(branded.get(), R.id.branded_sign_in_email);
        // Interleaves the two screens' lifecycles in Android's order. The branded screen pauses
        // before the password screen resumes and stops only after it. On the way back it is
        // restarted and resumed before the password screen stops and is destroyed.
        branded.pause();
        ActivityController<PBPasswordSignInActivity> password = Robolectric.buildActivity(PBPasswordSignInActivity.class, nextStarted()).setup();
        branded.stop();
        password.pause();
        branded.restart().resume();
        password.stop().destroy();

        refusedGoogleSignIn(branded);
    }

    private static Intent nextStarted() {
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda store the intent it polls for; waitUntil keeps
        // polling until an activity start has been recorded.
        AppRunner.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void ssoSignsInThroughTheTeamsIdentityProvider() throws Exception {
        Activity branded = brandedSignInFor("cleo@globex.test").get();
        click(branded, R.id.branded_sign_in_saml);
        openAppLink(browse("cleo@globex.test"));

        assertEquals(PBMainActivity.class, AppRunner.next().getClass());
        assertEquals("cleo@globex.test", server.store.userByToken(PBClientData.getInstance().getToken()).get("username").getAsString());
        // No single sign-on token may remain on the server once the sign-in has gone through.
        assertEquals(0, server.store.list("sso_tokens").size());
    }
}

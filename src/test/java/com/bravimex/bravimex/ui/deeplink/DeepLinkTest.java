/*
 * Opens web links through the app's deep-link activity and checks where each one leads. With a
 * session, post and reader-article links open the detail screen for the numbered post and show its
 * title. Without a session the link starts the splash screen. A link whose last segment is not a
 * post number starts nothing.
 */
package com.bravimex.bravimex.ui.deeplink;

import static com.bravimex.bravimex.ui.login.BrandedSignInTest.openAppLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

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
     * Asserts that the manifest routes the link to the deep-link activity. It then returns the
     * activity that one starts next, which is where the link actually leads.
     */
    private static Activity openedBy(String link) throws Exception {
        assertEquals(PBDeepLinkActivity.class, openAppLink(Uri.parse(link)).getClass());
        return AppRunner.next();
    }

    @Test
    public void postAndArticleLinksOpenThePostsTheyName() throws Exception {
        AppRunner.startSignedIn(server, "ben@acme.test");

        Activity post = openedBy("https://acme.teamhub.example/post/102");
        assertEquals(PostDetailActivity.class, post.getClass());
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(post).contains("The new mobile app ships"));

        Activity article = openedBy("https://acme.teamhub.example/readerArticle/103");
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(article).contains("Roadmap for next year"));
    }

    @Test
    public void withoutASessionALinkStartsTheAppAndALinkNamingNoPostOpensNothing() throws Exception {
        assertEquals(PBSplashActivity.class, openedBy("https://acme.teamhub.example/post/102").getClass());
        // Clears what has started so far, so the null check later sees only what the second link
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        AppRunner.startSignedIn(server, "ben@acme.test");
        // "latest" is not a number, so the link names no post and no activity may start.
        openAppLink(Uri.parse("https://acme.teamhub.example/post/latest"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

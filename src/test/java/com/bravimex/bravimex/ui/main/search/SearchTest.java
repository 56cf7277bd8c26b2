package com.bravimex.bravimex.ui.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.main.explore.ExploreTest;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** "team" is in two posts' text; "zzz" in none, which shows the no-results message. */
    @Test
    public void searchFromExploreListsMatchingPostsAndNoneForANonMatch() {
        Activity main = ExploreTest.openExplore(server, "ben@acme.test");
        main.findViewById(R.id.searchCard).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Activity search = AppRunner.next();
        SearchView searchView = search.findViewById(R.id.search_view);

        searchView.setQuery("team", false);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(search).contains("Team offsite photos"));
        List<String> texts = AppRunner.visibleTexts(search);
        assertTrue(texts.toString(), texts.contains("We are hiring engineers"));
        assertFalse(texts.toString(), texts.contains("Quarterly results are in"));

        searchView.setQuery("zzz", false);
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(search).contains("No results for \u201Czzz\u201D"));
        assertEquals(View.GONE, search.findViewById(R.id.search_results).getVisibility());
    }
}

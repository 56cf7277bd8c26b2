/*
 * Drives the suggestion flow end to end under Robolectric against a stub API server: a signed-in
 * member opens the suggest screen from the feed's floating button, types text with a link, adds a
 * photo from a simulated picker and sends it. setUp starts a server and grants storage reading for
 * each test, and tearDown stops it. The test then reads the server's store to check what was
 * saved.
 */
package com.bravimex.bravimex.ui.suggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SuggestContentTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Runs after each test even when it fails, so no server is left running into the next one.
        AppRunner.stop(server);
    }

    @Test
    public void aLinkBringsThePagesImagesAndTextWithAPickedImageIsSuggested() throws Exception {
        Activity main = AppRunner.startSignedIn(server, "ben@acme.test");
        main.findViewById(R.id.pb_fab).performClick();
        Activity suggest = AppRunner.next();
        EditText input = suggest.findViewById(R.id.pb_suggest_input);
        input.setText("  ok ");
        // Two letters padded with spaces must leave the suggest button disabled.
        assertFalse(suggest.findViewById(R.id.pb_suggest).isEnabled());

        input.setText("Solar roofs for the new plant? https://news.example/solar-roofs");
        RecyclerView gallery = suggest.findViewById(R.id.pb_suggest_gallery);
        // The link makes the screen show the page's images, and the wait polls until all three are
        // in the gallery.
        AppRunner.waitUntil(() -> gallery.getAdapter().getItemCount() == 3);

        gallery.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRunner.waitUntil(() -> true);
        SuggestApp.tap(suggest, suggest.getString(R.string.pb_add_photo_gallery));
        // Robolectric only records the request. The test checks that it asks for content and
        // answers it with the URI of an image SuggestApp puts on the device.
        IntentForResult picker = shadowOf(suggest).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(suggest).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(SuggestApp.deviceImage("plant-roof.png", 400)));
        // Three page images plus the picked one make four.
        assertEquals(4, gallery.getAdapter().getItemCount());

        suggest.findViewById(R.id.pb_suggest).performClick();
        JsonArray suggestions = server.store.list("suggestions");
        // The list is fetched once and then polled as it grows; four entries put the new
        // suggestion at index 3.
        AppRunner.waitUntil(() -> suggestions.size() == 4);
        JsonObject added = suggestions.get(3).getAsJsonObject();
        assertEquals("Solar roofs for the new plant? https://news.example/solar-roofs", added.get("content").getAsString());
        assertEquals(12, added.get("user_id").getAsInt());
        JsonObject media = server.store.list("media").get(0).getAsJsonObject();
        assertEquals("plant-roof.png", media.get("file_name").getAsString());
        assertTrue(added.get("media_url").getAsString().endsWith("/original/" + media.get("name").getAsString()));
        AppRunner.waitUntilClosed(suggest);
    }
}

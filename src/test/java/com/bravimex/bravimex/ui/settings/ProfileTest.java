/*
 * Robolectric tests of the edit-profile screen against a stub API server: setting and removing a
 * picture, saving a new name without losing other settings, showing a new picture, and the error
 * shown on a failed removal. Picking a picture is simulated by catching the GET_CONTENT intent the
 * screen starts for a result and handing back an intent that carries a file Uri. After a change,
 * the tests poll the server's stored records and check the texts the settings screen shows.
 */
package com.bravimex.bravimex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.settings.profile.EditProfileActivity;
import com.bravimex.bravimex.ui.suggest.SuggestApp;
import com.bravimex.stubserver.StubApiServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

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
    public void aPictureIsSetAndRemovedThenANewNameIsSavedWithTheSettingsKept() throws Exception {
        AppRunner.startSignedIn(server, "ana@acme.test");
        // Built through a controller so that it can be paused and stopped while the editor covers
        // it, then restarted to check that it shows the new name.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup();
        settings.get().findViewById(R.id.pb_settings_edit_profile).performClick();
        EditProfileActivity screen = (EditProfileActivity) AppRunner.next();
        // Pausing and stopping the settings screen mirrors what happens when the editor is in
        // front of it.
        settings.pause().stop();
        EditText firstName = screen.findViewById(R.id.pb_profile_first_name);
        EditText lastName = screen.findViewById(R.id.pb_profile_last_name);
        // The name fields are filled from Ana's stored user record.
        assertEquals("Ana Silva", firstName.getText() + " " + lastName.getText());

        File picture = File.createTempFile("harbour-view", ".png");
        // The file's content is only a few bytes; the checks below look at nothing but the stored
        // file name.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        screen.findViewById(R.id.pb_profile_change_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker's result is delivered as if the user had chosen the temporary file.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        JsonObject profile = server.store.find("profiles", "user_id", 11);
        AppRunner.waitUntil(() -> profile.has("picture"));
        // createTempFile adds a random part to the name, so the file's own name is compared rather
        // than a fixed string.
        assertEquals(picture.getName(), profile.getAsJsonObject("picture").get("file_name").getAsString());

        screen.findViewById(R.id.pb_profile_remove_picture).performClick();
        AppRunner.waitUntil(() -> !profile.has("picture"));

        // The picture change dropped the cached profile, so the name goes with the server's settings.
        firstName.setText(" Ana Sofia ");
        lastName.setText("Silva Reis");
        screen.findViewById(R.id.pb_profile_save).performClick();
        JsonObject user = server.store.find("users", "id", 11);
        AppRunner.waitUntil(() -> user.get("last_name").getAsString().equals("Silva Reis"));
        // The first name was typed with surrounding spaces and is expected back trimmed.
        assertEquals("Ana Sofia", user.get("first_name").getAsString());
        JsonObject kept = profile.getAsJsonObject("user_settings");
        // Likes push notifications are expected off and the Twitter queue is expected to keep its
        // two times, as Ana had them before, so the name save must not overwrite her other
        // settings.
        assertFalse(kept.getAsJsonObject("notifications").get("push_post_liked_enabled").getAsBoolean());
        assertEquals(2, kept.getAsJsonObject("post_queue").getAsJsonObject("twitter").getAsJsonArray("post_queue_time").size());
        AppRunner.waitUntilClosed(screen);
        settings.restart().resume();
        // Both the restarted settings screen and a newly launched one must show the new full name.
        AppRunner.waitUntil(() -> AppRunner.visibleTexts(settings.get()).contains("Ana Sofia Silva Reis"));
        assertTrue(AppRunner.visibleTexts(AppRunner.launch(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class))).contains("Ana Sofia Silva Reis"));
    }

    @Test
    public void aNewPictureIsServedToTheApp() throws Exception {
        SettingsRunner.openSettings(server, "ana@acme.test");
        EditProfileActivity screen = AppRunner.launch(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class));
        ImageView avatar = screen.findViewById(R.id.pb_profile_avatar);

        screen.findViewById(R.id.pb_profile_change_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The gallery result is a 40-pixel-wide PNG saved in the app's cache directory.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(SuggestApp.deviceImage("harbour.png", 40)));

        // The avatar gets a drawable only once the new picture has been uploaded and loaded.
        AppRunner.waitUntil(() -> avatar.getDrawable() != null);
    }

    @Test
    public void removingAPictureThatIsNotThereShowsTheError() {
        SettingsRunner.openSettings(server, "ben@acme.test");
        EditProfileActivity screen = AppRunner.launch(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class));

        screen.findViewById(R.id.pb_profile_remove_picture).performClick();

        // For this user the removal fails, and the snackbar shows the app's default error text.
        assertEquals(screen.getString(R.string.pb_auth_default_error), ChangePasswordTest.snackbar(screen));
    }
}

/*
 * Robolectric tests that drive the settings screens against a stub API server: notification
 * switches, the posting queue's days, times and time zone, and the app theme. Each test starts a
 * fresh stub server, signs a user in and opens settings through SettingsRunner, taps views, then
 * reads the records the server stores to check what the app sent. Private helpers open the queue
 * screen, work the time picker dialog, and work the time zone and theme pickers, each waiting
 * until the fragment or view it needs has appeared or gone. Both theme tests change AppCompat's
 * process-wide night mode and set it back to follow-system before they end.
 */
package com.bravimex.bravimex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.constants.UiPref;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsActivity;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsActivity;
import com.bravimex.bravimex.ui.settings.queue.TimezonePickerFragment;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferencesImpl;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * Started anew for every test and stopped after it; its store holds the users and profiles
     * that the app reads and the assertions inspect.
     */
    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
        // AppCompat keeps every started activity in a process-wide set, and a theme change
        // recreates each of them. Those that earlier tests in this JVM left started belong to
        // their own, ended app; recreating one fails (Glide's connectivity receiver of that app is
        // unknown to this one). A fresh process starts with the set empty.
        Field started = AppCompatDelegate.class.getDeclaredField("sActiveDelegates");
        // setAccessible lets the field be read whatever its access modifier, and get(null) works
        // because the field is static.
        started.setAccessible(true);
        ((Collection<?>) started.get(null)).clear();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    @Test
    public void theNoticesAreShownAndOnlyAChangeCanBeSaved() {
        // Ben's profile is stored under user_id 12, which is the record read after saving.
        Activity settings = SettingsRunner.openSettings(server, "ben@acme.test");
        settings.findViewById(R.id.pb_settings_notifications).performClick();
        NotificationSettingsActivity screen = (NotificationSettingsActivity) AppRunner.next();
        CompoundButton pushLiked = screen.findViewById(R.id.pb_notifications_push_liked);
        // The switches are filled from the server after the screen opens, so the test waits for
        // one switch that loads checked before it reads any of them.
        AppRunner.waitUntil(pushLiked::isChecked);
        assertTrue(((CompoundButton) screen.findViewById(R.id.pb_notifications_email_approved)).isChecked());
        assertFalse(((CompoundButton) screen.findViewById(R.id.pb_notifications_email_commented)).isChecked());
        // Save stays disabled until a switch differs from what was loaded.
        assertFalse(screen.findViewById(R.id.pb_notifications_save).isEnabled());

        // Two switches are flipped: push for likes goes from on to off, and email for comments
        // goes from off to on.
        pushLiked.performClick();
        screen.findViewById(R.id.pb_notifications_email_commented).performClick();
        screen.findViewById(R.id.pb_notifications_save).performClick();

        // The wait below polls this same object, so it passes only once the save shows up in it.
        JsonObject settingsKept = server.store.find("profiles", "user_id", 12);
        AppRunner.waitUntil(() -> !notices(settingsKept).get("push_post_liked_enabled").getAsBoolean());
        assertTrue(notices(settingsKept).get("email_post_commented_enabled").getAsBoolean());
        // A setting that was left alone must still be true after the save, so saving does not drop
        // settings it did not change.
        assertTrue(notices(settingsKept).get("email_suggested_post_approved_enabled").getAsBoolean());
        // A successful save closes the notifications screen.
        AppRunner.waitUntilClosed(screen);
    }

    @Test
    public void queueDaysTimesAndTheTimeZoneAreSaved() {
        // Ana is user 11; her time zone is kept on the user record and her queue on her profile
        // record.
        QueueSettingsActivity screen = openQueueSettings(server, "ana@acme.test");
        ViewGroup times = screen.findViewById(R.id.pb_queue_times);
        assertTrue(((CompoundButton) screen.findViewById(R.id.pb_queue_monday)).isChecked());

        // Picking the zone already set is no change: save stays off.
        pickTimezone(screen, "Europe/Lisbon");
        assertFalse(screen.findViewById(R.id.pb_queue_save).isEnabled());

        // Switching to the Facebook tab shows that network's queue, which holds one time.
        screen.findViewById(R.id.pb_queue_facebook).performClick();
        assertEquals(1, times.getChildCount());
        // Sunday starts on and is turned off here, while Saturday is left as it was.
        screen.findViewById(R.id.pb_queue_sunday).performClick();
        // This removes the only Facebook time, so after the pick below the list holds just the new
        // time.
        times.getChildAt(0).findViewById(R.id.pb_queue_time_remove).performClick();
        // A picked time is rounded up to the quarter hour: 14:20 is kept as 2:30 pm.
        pickTime(screen.findViewById(R.id.pb_queue_add_time), 14, 20);
        pickTimezone(screen, "Asia/Tokyo");
        screen.findViewById(R.id.pb_queue_save).performClick();

        // The time zone is saved on the user record, apart from the profile that holds the queue.
        JsonObject user = server.store.find("users", "id", 11);
        AppRunner.waitUntil(() -> user.get("timezone").getAsString().equals("Asia/Tokyo"));
        JsonObject facebook = server.store.find("profiles", "user_id", 11).getAsJsonObject("user_settings")
                .getAsJsonObject("post_queue").getAsJsonObject("facebook");
        assertFalse(facebook.getAsJsonObject("post_queue_weekday").get("sunday").getAsBoolean());
        assertTrue(facebook.getAsJsonObject("post_queue_weekday").get("saturday").getAsBoolean());
        // Times are kept on a 12-hour clock, with ampm 0 for am and 12 for pm, so 14:20, rounded
        // up to 14:30, becomes hour 2, minute 30, ampm 12.
        assertEquals("[{\"hour\":2,\"minute\":30,\"ampm\":12}]", facebook.get("post_queue_time").toString());
        AppRunner.waitUntilClosed(screen);
    }

    @Test
    public void noonAndOnTheHourQueueTimesAreKeptAsPicked() {
        QueueSettingsActivity screen = openQueueSettings(server, "ana@acme.test");
        ViewGroup times = screen.findViewById(R.id.pb_queue_times);

        // 9:15 am is changed to 9:00, 5:30 pm to 12:40 (kept as 12:45 pm), and 12:10 is added;
        // 11:50 am and 11:50 pm are added as noon and midnight, the next hour's.
        pickTime(times.getChildAt(0).findViewById(R.id.pb_queue_time_text), 9, 0);
        pickTime(times.getChildAt(1).findViewById(R.id.pb_queue_time_text), 12, 40);
        pickTime(screen.findViewById(R.id.pb_queue_add_time), 12, 10);
        pickTime(screen.findViewById(R.id.pb_queue_add_time), 11, 50);
        pickTime(screen.findViewById(R.id.pb_queue_add_time), 23, 50);
        screen.findViewById(R.id.pb_queue_save).performClick();

        // Five times are expected: the two existing ones, edited in place, and the three that were
        // added.
        AppRunner.waitUntil(() -> server.store.find("profiles", "user_id", 11).getAsJsonObject("user_settings")
                .getAsJsonObject("post_queue").getAsJsonObject("twitter").getAsJsonArray("post_queue_time").size() == 5);
        // Traced in order: 9:00 is kept as 9, 0, am; 12:40 is rounded up to 12:45 and stored with
        // hour 0 and ampm 12; 12:10 becomes 12:15, also hour 0 pm; 11:50 rounds up to noon, stored
        // as 0:00 pm; 23:50 rounds up to midnight, stored as 0:00 am. The twelve o'clock hour is
        // therefore always written as hour 0.
        assertEquals("[{\"hour\":9,\"minute\":0,\"ampm\":0},{\"hour\":0,\"minute\":45,\"ampm\":12},"
                        + "{\"hour\":0,\"minute\":15,\"ampm\":12},{\"hour\":0,\"minute\":0,\"ampm\":12},"
                        + "{\"hour\":0,\"minute\":0,\"ampm\":0}]",
                server.store.find("profiles", "user_id", 11).getAsJsonObject("user_settings").getAsJsonObject("post_queue")
                        .getAsJsonObject("twitter").get("post_queue_time").toString());
    }

    /** Opens queue settings from the settings menu, once the user's two times show. */
    private static QueueSettingsActivity openQueueSettings(StubApiServer server, String username) {
        Activity settings = SettingsRunner.openSettings(server, username);
        settings.findViewById(R.id.pb_settings_queue).performClick();
        QueueSettingsActivity screen = (QueueSettingsActivity) AppRunner.next();
        // The times are loaded from the server after the screen opens, so the helper returns only
        // once both of the user's rows are shown.
        AppRunner.waitUntil(() -> ((ViewGroup) screen.findViewById(R.id.pb_queue_times)).getChildCount() == 2);
        return screen;
    }

    /** Taps the view that opens the time picker, and picks the time. */
    private static void pickTime(View opener, int hour, int minute) {
        opener.performClick();
        // The latest dialog is the picker that the tap just opened.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker's value directly, and tapping the positive button then passes
        // that value to the app's listener just as a user's OK would.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static JsonObject notices(JsonObject profile) {
        // The notification flags are nested under user_settings in the profile record.
        return profile.getAsJsonObject("user_settings").getAsJsonObject("notifications");
    }

    /** Opens the time zone list from the screen and taps the zone's row. */
    private static void pickTimezone(QueueSettingsActivity screen, String zone) {
        screen.findViewById(R.id.pb_queue_timezone).performClick();
        // A one-element array lets the lambda below hand the found list back to this method.
        RecyclerView[] list = new RecyclerView[1];
        AppRunner.waitUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Fragments without a view and fragments being removed are skipped, so a picker
                // still closing from an earlier pick is not taken for the new one.
                if (f instanceof TimezonePickerFragment && f.getView() != null && !f.isRemoving()) {
                    list[0] = f.getView().findViewById(R.id.pb_timezone_list);
                }
            }
            return list[0] != null;
        });
        // The row's index is looked up in TimeZone.getAvailableIDs, so the test relies on the list
        // showing those IDs in that order.
        int position = Arrays.asList(TimeZone.getAvailableIDs()).indexOf(zone);
        // A row is only bound once it is on screen, so the list is scrolled to it and the test
        // waits for its view holder before clicking.
        list[0].scrollToPosition(position);
        AppRunner.waitUntil(() -> list[0].findViewHolderForAdapterPosition(position) != null);
        list[0].findViewHolderForAdapterPosition(position).itemView.performClick();
        // Picking a zone closes the picker, and the wait for the list to detach keeps a following
        // pick from finding this list.
        AppRunner.waitUntil(() -> !list[0].isAttachedToWindow());
    }

    @Test
    public void theChosenThemeIsKeptAndApplied() {
        SettingsRunner.openSettings(server, "ben@acme.test");
        // Opened through an ActivityController so that the activity is read with get() at each
        // step, because a theme change recreates it.
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup();
        // For this user the switch-team row is hidden.
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_settings_switch_team).getVisibility());

        // The sheet starts with follow-system checked, and pickTheme returns that before night is
        // chosen.
        assertEquals(R.id.pb_theme_follow_system, pickTheme(screen, R.id.pb_theme_night));
        // The choice is kept in the app's preferences as well as applied to AppCompat's default
        // night mode below.
        assertEquals(UiPref.NIGHT, new PBPreferencesImpl(RuntimeEnvironment.getApplication()).getUiPref());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The recreated screen offers the kept choice; the system's is taken back.
        assertEquals(R.id.pb_theme_night, pickTheme(screen, R.id.pb_theme_follow_system));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theDarkThemeShowsADarkScreenWithLightText() {
        SettingsRunner.openSettings(server, "ben@acme.test");
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup();
        pickTheme(screen, R.id.pb_theme_night);
        // The decor view's window background, the content root's background and the name's text
        // colour are read while the dark theme is on.
        int window = ((ColorDrawable) screen.get().getWindow().getDecorView().getBackground()).getColor();
        int background = ((ColorDrawable) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
        int text = ((TextView) screen.get().findViewById(R.id.pb_settings_name)).getCurrentTextColor();
        // The process-wide choice is taken back first, so that no later test runs dark.
        pickTheme(screen, R.id.pb_theme_follow_system);
        // Luminance runs from 0 for black to 1 for white, so the backgrounds must be near black
        // and the text clearly light.
        assertTrue(Color.luminance(window) < 0.1f && Color.luminance(background) < 0.1f);
        assertTrue(Color.luminance(text) > 0.6f);
    }

    /** Opens the theme sheet, picks a theme, and returns the one the sheet had checked. */
    private static int pickTheme(ActivityController<SettingsActivity> screen, int id) {
        // Tapping the theme row opens the sheet as a dialog fragment; its radio group is found
        // through themeGroup once it is shown.
        screen.get().findViewById(R.id.pb_settings_theme).performClick();
        AppRunner.waitUntil(() -> themeGroup(screen.get()) != null);
        // The checked button is read before the new one is checked, so the caller gets the choice
        // the sheet was opened with.
        int checked = themeGroup(screen.get()).getCheckedRadioButtonId();
        themeGroup(screen.get()).check(id);
        // Checking a button closes the sheet, and waiting for the group to disappear ensures the
        // choice has been handled before the caller goes on.
        AppRunner.waitUntil(() -> themeGroup(screen.get()) == null);
        return checked;
    }

    /**
     * Returns null while no theme sheet is shown or while it is being removed, which pickTheme
     * uses to tell whether the sheet is open or closed.
     */
    private static RadioGroup themeGroup(SettingsActivity settings) {
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThemeSettingDialogFragment && f.getView() != null && !f.isRemoving()) {
                return f.getView().findViewById(R.id.pb_theme_group);
            }
        }
        return null;
    }
}

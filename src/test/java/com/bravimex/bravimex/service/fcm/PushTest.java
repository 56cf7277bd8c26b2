/*
 * Drives the push path against a stub API server that each test starts fresh and stops afterwards.
 * A data message handed to the messaging service becomes a system notification. Tapping it goes
 * through the redirect activity to the main screen, which then opens the post detail screen.
 * Device registrations are counted in the server's store. A sign-in to a team with notifications
 * on registers the device once, and a token refresh adds a second registration. A team with
 * notifications off registers nothing.
 */
package com.bravimex.bravimex.service.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.notifications.NotificationRedirectActivity;
import com.bravimex.stubserver.StubApiServer;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The data message the server pushes for one of its notifications. */
    private RemoteMessage pushOf(int notificationId) {
        // The server's own stored notification is sent as JSON under key "a" of the "custom" data
        // field, and the builder's argument is the recipient.
        String notification = server.store.find("notifications", "id", notificationId).toString();
        return new RemoteMessage.Builder("cleo").addData("custom", "{\"a\":" + notification + "}").build();
    }

    private int devicesOf(int userId) {
        int count = 0;
        // Holds the store's lock while walking the device list, so the count does not interleave
        // with writes made under the same lock.
        synchronized (server.store) {
            for (JsonElement device : server.store.list("devices")) {
                // Counts only devices whose user_id equals the given user; for user 21 right after
                // sign-in this is 1.
                count += device.getAsJsonObject().get("user_id").getAsInt() == userId ? 1 : 0;
            }
        }
        return count;
    }

    /** Starts the instance-id service with the token-refresh event and waits for it to finish. */
    private void refreshToken() {
        // The intent carries the instance-id event action, and startCommand runs the service as
        // the system would. The wait that follows ends when the service stops itself, which marks
        // its work as done.
        ServiceController<PBFirebaseInstanceIdService> service = Robolectric.buildService(PBFirebaseInstanceIdService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        AppRunner.waitUntil(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aPushMessageBecomesANotificationWhoseTapOpensItsPostThroughTheRedirect() {
        AppRunner.startSignedIn(server, "cleo@globex.test");
        PBFirebaseMessageService service = Robolectric.setupService(PBFirebaseMessageService.class);

        // Stored notification 802 is posted under the same id, so the shadow manager is searched
        // for 802.
        service.onMessageReceived(pushOf(802));
        AppRunner.waitUntil(() -> shadowOf(notificationManager()).getNotification(802) != null);
        Notification shown = shadowOf(notificationManager()).getNotification(802);
        assertEquals("Your suggestion Warehouse tour was approved", shadowOf(shown).getContentTitle());
        assertEquals("Warehouse tour", shadowOf(shown).getContentText());
        // The unread count is fetched again for the badge.
        AppRunner.waitUntil(() -> PBClientData.getInstance().getNotificationUnreadCount() == 2);

        // Sending the content intent stands in for a tap. A canceled pending intent throws, and
        // that is rethrown as an assertion failure.
        try {
            shown.contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The redirect activity starts first and hands over to the main screen. That screen then
        // starts the detail screen with post 202 and notification 802 as extras.
        assertEquals(NotificationRedirectActivity.class, AppRunner.next().getClass());
        assertEquals(PBMainActivity.class, AppRunner.next().getClass());
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(202, post.getIntExtra("POST_ID_EXTRA", -1));
        assertEquals(802, post.getIntExtra("NOTIFICATION_ID", -1));
    }

    @Test
    public void aMessageWithoutANotificationPayloadPostsNothing() {
        AppRunner.startSignedIn(server, "cleo@globex.test");
        PBFirebaseMessageService service = Robolectric.setupService(PBFirebaseMessageService.class);

        // A message with only a title field and no "custom" payload must post nothing.
        service.onMessageReceived(new RemoteMessage.Builder("cleo").addData("title", "Hello").build());
        AppRunner.waitUntil(() -> true);
        assertEquals(0, shadowOf(notificationManager()).size());
    }

    @Test
    public void theDeviceRegistersAtTheStartAndWhenItsTokenChanges() {
        AppRunner.startSignedIn(server, "cleo@globex.test");
        // Sign-in alone registers one device for user 21 and sets the registered_device
        // preference.
        assertEquals(1, devicesOf(21));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("registered_device", false));

        refreshToken();
        // The refreshed token is sent as a new registration, so the count grows to 2 instead of
        // replacing the first.
        AppRunner.waitUntil(() -> devicesOf(21) == 2);
    }

    @Test
    public void onlyASignedInTeamWithNotificationsRegistersTheDevice() {
        // Acme has notifications off: its start registers nothing.
        AppRunner.startSignedIn(server, "ben@acme.test");
        assertEquals(0, server.store.list("devices").size());

        // Signed out, a new token is not sent.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("pb_token").commit();
        refreshToken();
        AppRunner.waitUntil(() -> true);
        assertEquals(0, server.store.list("devices").size());
    }
}

/*
 * The stand-in API server's notification endpoints (see StubApiServer). "notifications" hold each
 * user's notifications with their status: 0 unseen (counted on the badge), 1 seen, 2 read.
 */
package com.bravimex.stubserver;

import static com.bravimex.stubserver.StubApiServer.error;
import static com.bravimex.stubserver.StubApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class NotificationEndpoints {

    private NotificationEndpoints() {
    }

    static void register(StubApiServer server) {
        Store store = server.store;

        // The user's notifications, newest first, a page at a time.
        server.route("GET", "v2/notifications", true, r -> {
            List<JsonObject> mine = notificationsOf(store, r.user);
            int page = r.queryInt("page_num", 1);
            int perPage = r.queryInt("results_per_page", 25);
            JsonArray objects = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) {
                objects.add(mine.get(i));
            }
            JsonObject body = new JsonObject();
            body.add("objects", objects);
            body.addProperty("page_num", page);
            body.addProperty("num_results", mine.size());
            body.addProperty("total_pages", (mine.size() + perPage - 1) / perPage);
            return ok(body);
        });

        server.route("POST", "v2/notifications/read/{notification_id}", true, r -> {
            for (JsonObject notification : notificationsOf(store, r.user)) {
                if (notification.get("id").getAsInt() == r.pathInt("notification_id")) {
                    notification.addProperty("status", 2);
                    return ok(new JsonObject());
                }
            }
            return error(404, "No such notification");
        });

        server.route("POST", "v2/notifications/read", true, r -> {
            for (JsonObject notification : notificationsOf(store, r.user)) {
                notification.addProperty("status", 2);
            }
            return ok(new JsonObject());
        });

        // The badge counts the notifications the user has not seen yet; clearing it marks them seen.
        server.route("GET", "v2/notifications/badge", true, r -> {
            int unseen = 0;
            for (JsonObject notification : notificationsOf(store, r.user)) {
                unseen += notification.get("status").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject body = new JsonObject();
            body.addProperty("num_results", unseen);
            return ok(body);
        });

        server.route("DELETE", "v2/notifications/badge", true, r -> {
            for (JsonObject notification : notificationsOf(store, r.user)) {
                if (notification.get("status").getAsInt() == 0) {
                    notification.addProperty("status", 1);
                }
            }
            return ok(new JsonObject());
        });
    }

    private static List<JsonObject> notificationsOf(Store store, JsonObject user) {
        List<JsonObject> mine = store.ofUser("notifications", user);
        mine.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
        return mine;
    }
}

/*
 * The stand-in API server's personal-settings endpoints (see StubApiServer): password change, the
 * user's profile with its user_settings and time zone, the user's name and picture. A user's settings are kept under
 * "profiles", one entry per user id, with the uploaded picture (its bytes in Base64), which v1/user/{id}/avatar serves.
 */
package com.bravimex.stubserver;

import static com.bravimex.stubserver.StubApiServer.error;
import static com.bravimex.stubserver.StubApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UserEndpoints {

    /** The error code the app reads as "the current password was refused". */
    private static final int WRONG_CURRENT_PASSWORD = 443;

    private UserEndpoints() {
    }

    static void register(StubApiServer server) {
        Store store = server.store;

        // The current password must match; the new one replaces it and a new session is opened.
        server.route("POST", "v1/user/password", true, r -> {
            JsonObject body = r.json();
            if (!r.user.get("password").getAsString().equals(body.get("current_password").getAsString())) {
                StubApiServer.Reply reply = error(400, "Wrong current password");
                reply.body.getAsJsonObject().addProperty("error", WRONG_CURRENT_PASSWORD);
                return reply;
            }
            if (!body.get("new_password").getAsString().equals(body.get("confirm_new_password").getAsString())) {
                return error(400, "The new passwords differ");
            }
            r.user.addProperty("password", body.get("new_password").getAsString());
            store.signOut(r.headers.get("x-auth-token"));
            JsonObject reply = new JsonObject();
            reply.addProperty("token", store.signIn(r.user));
            return ok(reply);
        });

        // The user's profile: the user's own fields and the settings kept for them.
        server.route("GET", "v1/user/team/{user_id}", true, r -> {
            JsonObject user = store.find("users", "id", r.pathInt("user_id"));
            if (user == null) {
                return error(404, "No user");
            }
            JsonObject profile = new JsonObject();
            for (String field : new String[]{"id", "username", "first_name", "last_name", "timezone", "role"}) {
                profile.add(field, user.get(field));
            }
            JsonObject settings = profileOf(store, user.get("id").getAsInt());
            // Every section is answered; one never set comes with nothing enabled.
            JsonObject userSettings = settings.getAsJsonObject("user_settings").deepCopy();
            if (!userSettings.has("notifications")) {
                userSettings.add("notifications", new JsonObject());
            }
            if (!userSettings.has("post_queue")) {
                JsonObject queue = new JsonObject();
                for (String network : new String[]{"twitter", "facebook", "linkedin"}) {
                    JsonObject days = new JsonObject();
                    days.add("post_queue_weekday", new JsonObject());
                    days.add("post_queue_time", new JsonArray());
                    queue.add(network, days);
                }
                userSettings.add("post_queue", queue);
            }
            profile.add("user_settings", userSettings);
            if (settings.has("picture")) {
                JsonObject images = new JsonObject();
                images.addProperty("avatar", "http://" + r.host + "/api/v1/user/" + user.get("id") + "/avatar");
                profile.add("picture_images", images);
            }
            return ok(profile);
        });

        server.route("POST", "v1/user/team/{user_id}", true, r -> {
            if (r.pathInt("user_id") != r.user.get("id").getAsInt()) {
                return error(403, "Not your profile");
            }
            profileOf(store, r.pathInt("user_id")).add("user_settings", r.json().get("user_settings"));
            r.user.add("timezone", r.json().get("timezone"));
            return ok(new JsonObject());
        });

        // A new name for the signed-in user, sent with the user's settings, which are kept as sent.
        server.route("POST", "v1/user/{user_id}", true, r -> {
            if (r.pathInt("user_id") != r.user.get("id").getAsInt()) {
                return error(403, "Not your account");
            }
            JsonObject body = r.json();
            for (String field : new String[]{"first_name", "last_name"}) {
                if (body.get(field).getAsString().isEmpty()) {
                    return error(400, field + " is empty");
                }
                r.user.add(field, body.get(field));
            }
            r.user.addProperty("full_name", body.get("first_name").getAsString() + " " + body.get("last_name").getAsString());
            profileOf(store, r.user.get("id").getAsInt()).add("user_settings", body.get("user_settings"));
            return ok(new JsonObject());
        });

        // The picture is a multipart part named profile_picture; its file name, size and bytes are kept.
        server.route("POST", "v1/user/{user_id}/picture", true, r -> {
            String text = new String(r.raw, StandardCharsets.ISO_8859_1);
            Matcher part = Pattern.compile("name=\"profile_picture\"; filename=\"([^\"]+)\"").matcher(text);
            if (r.pathInt("user_id") != r.user.get("id").getAsInt() || !part.find()) {
                return error(400, "No picture");
            }
            JsonObject picture = new JsonObject();
            picture.addProperty("file_name", part.group(1));
            picture.addProperty("size", r.raw.length);
            int start = text.indexOf("\r\n\r\n", part.end()) + 4;
            int end = text.indexOf("\r\n" + text.substring(0, text.indexOf("\r\n")), start);
            picture.addProperty("data", Base64.getEncoder().encodeToString(Arrays.copyOfRange(r.raw, start, end)));
            profileOf(store, r.pathInt("user_id")).add("picture", picture);
            return ok(new JsonObject());
        });

        // Anyone may load a kept picture, as an image view does, with no session.
        server.route("GET", "v1/user/{user_id}/avatar", false, r -> {
            JsonObject profile = store.find("profiles", "user_id", r.pathInt("user_id"));
            if (profile == null || !profile.has("picture")) {
                return error(404, "No picture");
            }
            return StubApiServer.bytes(Base64.getDecoder().decode(profile.getAsJsonObject("picture").get("data").getAsString()));
        });

        server.route("DELETE", "v1/user/{user_id}/picture", true, r -> {
            JsonObject profile = profileOf(store, r.pathInt("user_id"));
            if (r.pathInt("user_id") != r.user.get("id").getAsInt() || profile.remove("picture") == null) {
                return error(404, "No picture");
            }
            return ok(new JsonObject());
        });
    }

    /** The settings kept for a user, made empty the first time. */
    static JsonObject profileOf(Store store, int userId) {
        JsonObject profile = store.find("profiles", "user_id", userId);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("user_id", userId);
            profile.add("user_settings", new JsonObject());
            store.list("profiles").add(profile);
        }
        return profile;
    }
}

/*
 * The stand-in API server's team, config and sign-in endpoints (see StubApiServer).
 */
package com.bravimex.stubserver;

import static com.bravimex.stubserver.StubApiServer.error;
import static com.bravimex.stubserver.StubApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AuthEndpoints {

    private AuthEndpoints() {
    }

    static void register(StubApiServer server) {
        Store store = server.store;

        // The teams an e-mail address belongs to.
        server.route("POST", "v1/company/search", false, r -> {
            JsonArray companies = new JsonArray();
            JsonObject user = store.find("users", "username", r.json().get("email").getAsString());
            if (user != null) {
                companies = companiesOf(store, user);
            }
            JsonObject body = new JsonObject();
            body.add("companies", companies);
            return ok(body);
        });

        // A team's public settings, asked on the team's own sub-domain.
        server.route("GET", "v1/company/settings", false, r -> {
            String host = r.host == null ? "" : r.host;
            String subdomain = host.contains(".") ? host.substring(0, host.indexOf('.')) : host;
            JsonObject company = store.find("companies", "subdomain", subdomain);
            return company == null ? error(404, "No team " + subdomain) : ok(company.get("settings"));
        });

        // Credentials sign in to the team in X-AUTH-COMPANY-ID; a session token alone refreshes
        // the user, or switches to the team in the header.
        server.route("POST", "v1/auth/sign-in", false, r -> {
            JsonObject body = r.json();
            String companyHeader = r.headers.get("x-auth-company-id");
            JsonObject user;
            if (body.has("username")) {
                user = store.find("users", "username", body.get("username").getAsString());
                if (user == null || !user.has("password") || !user.get("password").getAsString().equals(body.get("password").getAsString())) {
                    return signInRefused(store, user);
                }
                user.remove("failed_attempts");
            } else if (r.user != null) {
                user = r.user;
            } else {
                return error(401, "Not signed in");
            }
            if (companyHeader != null) {
                int companyId = Integer.parseInt(companyHeader);
                if (companyId > 0) {
                    if (!belongsTo(user, companyId)) {
                        return error(403, "Not a member of that team");
                    }
                    user.addProperty("company_id", companyId);
                }
            }
            String token = r.user == user ? r.headers.get("x-auth-token") : store.signIn(user);
            JsonObject reply = new JsonObject();
            reply.addProperty("token", token);
            reply.add("user", userJson(store, user));
            return ok(reply);
        });

        // A forgotten password: the team's member named is marked as having asked for a reset
        // e-mail.
        server.route("POST", "v1/auth/recover", false, r -> {
            String host = r.host == null ? "" : r.host;
            JsonObject company = store.find("companies", "subdomain", host.substring(0, Math.max(0, host.indexOf('.'))));
            JsonObject user = store.find("users", "username", r.json().get("username").getAsString());
            if (company == null || user == null || !belongsTo(user, company.get("id").getAsInt())) {
                return error(404, "No such member");
            }
            user.addProperty("password_reset_requested", true);
            JsonObject reply = new JsonObject();
            reply.addProperty("error", 200);
            return ok(reply);
        });

        // A sign-in link for a member of the team: the token its e-mail carries is kept in
        // "magic_links" until the link is opened.
        server.route("POST", "v1/auth/email/magic-link", false, r -> {
            JsonObject body = r.json();
            JsonObject user = store.find("users", "username", body.get("email").getAsString());
            if (user == null || !belongsTo(user, body.get("company_id").getAsInt())) {
                return error(404, "No such member");
            }
            JsonObject link = new JsonObject();
            link.addProperty("encrypted_token", java.util.UUID.randomUUID().toString());
            link.add("user_id", user.get("id"));
            store.list("magic_links").add(link);
            JsonObject reply = new JsonObject();
            reply.addProperty("error", 200);
            return ok(reply);
        });

        // An opened link's token, or one a sign-in provider gave (SignUpEndpoints), becomes a
        // session, once.
        server.route("POST", "v1/auth/sso/decrypt-token", false, r -> {
            String encrypted = r.json().get("encrypted_token").getAsString();
            String kept = store.find("magic_links", "encrypted_token", encrypted) != null ? "magic_links" : "sso_tokens";
            JsonObject link = store.find(kept, "encrypted_token", encrypted);
            if (link == null) {
                return error(400, "Unknown token");
            }
            store.list(kept).remove(link);
            JsonObject reply = new JsonObject();
            reply.addProperty("token", store.signIn(store.find("users", "id", link.get("user_id").getAsInt())));
            return ok(reply);
        });

        server.route("GET", "v1/auth/sign-out", true, r -> {
            store.signOut(r.headers.get("x-auth-token"));
            return ok(new JsonObject());
        });

        server.route("GET", "v1/config/info", true, r -> ok(companyOf(store, r.user).get("config")));

        server.route("GET", "v1/company/settings/integrations", true,
                r -> ok(companyOf(store, r.user).get("integrations")));

        // The signed-in user's device, kept with its push token.
        server.route("POST", "v2/notifications/devices", true, r -> {
            JsonObject device = r.json();
            device.addProperty("user_id", r.user.get("id").getAsInt());
            store.list("devices").add(device);
            return ok(new JsonObject());
        });
    }

    /** A refused sign-in answers 401 with the attempts the user has left. */
    private static StubApiServer.Reply signInRefused(Store store, JsonObject user) {
        StubApiServer.Reply reply = error(401, "Wrong e-mail or password");
        if (user != null) {
            int failed = user.has("failed_attempts") ? user.get("failed_attempts").getAsInt() + 1 : 1;
            user.addProperty("failed_attempts", failed);
            int allowed = store.number("sign_in_attempts");
            reply.body.getAsJsonObject().addProperty("attempts", Math.max(0, allowed - failed));
        }
        return reply;
    }

    static boolean belongsTo(JsonObject user, int companyId) {
        for (JsonElement id : user.getAsJsonArray("company_ids")) {
            if (id.getAsInt() == companyId) {
                return true;
            }
        }
        return false;
    }

    static JsonObject companyOf(Store store, JsonObject user) {
        return store.find("companies", "id", user.get("company_id").getAsInt());
    }

    static JsonArray companiesOf(Store store, JsonObject user) {
        JsonArray companies = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("company_ids")) {
            JsonObject company = store.find("companies", "id", id.getAsInt());
            JsonObject summary = new JsonObject();
            for (String field : new String[]{"id", "name", "logo", "subdomain"}) {
                summary.add(field, company.get(field));
            }
            companies.add(summary);
        }
        return companies;
    }

    /** The user as the app reads it: no password, and its teams in full. */
    static JsonObject userJson(Store store, JsonObject user) {
        JsonObject json = user.deepCopy();
        json.remove("password");
        json.remove("failed_attempts");
        json.remove("company_ids");
        json.add("companies", companiesOf(store, user));
        return json;
    }
}

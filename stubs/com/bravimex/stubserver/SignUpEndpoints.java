/*
 * The stand-in API server's invite, sign-up and sign-in provider endpoints (see StubApiServer),
 * and a plain stand-in for the sign-in providers behind it (Google, a team's SAML identity
 * provider). A provider sign-in starts at a URL the API hands out; the provider page on
 * http://idp.test (which reaches this server, the JVM's HTTP proxy) signs in the person whose
 * e-mail the browser sends and answers with the app's deep link to open: with an encrypted token,
 * kept in "sso_tokens" until v1/auth/sso/decrypt-token turns it into a session, or without one
 * when it refuses. Invites are kept in "invites"; pending provider sign-ins in "provider_requests".
 */
package com.bravimex.stubserver;

import static com.bravimex.stubserver.StubApiServer.error;
import static com.bravimex.stubserver.StubApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class SignUpEndpoints {

    /** The error codes the app reads from a refused sign-up. */
    private static final int USER_EXISTS = 304;
    private static final int SIGN_UP_REFUSED = 307;
    private static final int PASSWORD_POLICY = 431;

    private static final String PROVIDER_URL = "http://idp.test/authorize/";
    private static final String APP_REDIRECT = "bravimex://oauth2redirect";

    private SignUpEndpoints() {
    }

    static void register(StubApiServer server) {
        Store store = server.store;

        // Whether an invite code is open; on a team's host only that team's invites count.
        server.route("GET", "v1/invite/check/{code}", false, r -> {
            JsonObject invite = openInvite(store, r.path.get("code"));
            JsonObject team = teamOfHost(store, r.host);
            if (invite == null || (team != null && !sameTeam(team, invite))) {
                return error(404, "No such invite");
            }
            JsonObject company = store.find("companies", "id", invite.get("company_id").getAsInt());
            JsonObject summary = new JsonObject();
            summary.add("username", invite.get("username"));
            summary.add("company_name", company.get("name"));
            summary.add("company_logo", company.get("logo"));
            JsonObject reply = new JsonObject();
            reply.addProperty("error", 200);
            reply.add("invite", summary);
            return ok(reply);
        });

        // The invitee's name as the team entered it; only the team's own host gives it.
        server.route("GET", "v1/invite/code/{code}", false, r -> {
            JsonObject invite = openInvite(store, r.path.get("code"));
            JsonObject team = teamOfHost(store, r.host);
            if (invite == null || team == null || !sameTeam(team, invite)) {
                return error(404, "No such invite");
            }
            JsonObject detail = new JsonObject();
            detail.add("name", invite.get("name"));
            detail.add("surname", invite.get("surname"));
            return ok(detail);
        });

        // Sign-up on the team's host: the invite names the e-mail address.
        server.route("POST", "v1/auth/sign-up/invite/{code}", false, r -> {
            JsonObject invite = openInvite(store, r.path.get("code"));
            JsonObject team = teamOfHost(store, r.host);
            JsonObject body = r.json();
            if (invite == null || team == null || !sameTeam(team, invite) || invite.get("username").getAsString().isEmpty()
                    || !body.get("password").getAsString().equals(body.get("confirm_password").getAsString())) {
                return refused(SIGN_UP_REFUSED);
            }
            return signUp(store, invite, invite.get("username").getAsString(), body, null);
        });

        // Sign-up with the invite's code and team name in the body; an open invite (no e-mail
        // address) takes the address given.
        server.route("POST", "v1/auth/sign-up", false, r -> {
            JsonObject body = r.json();
            JsonObject invite = openInvite(store, body.get("code").getAsString());
            if (invite == null) {
                return refused(SIGN_UP_REFUSED);
            }
            JsonObject company = store.find("companies", "id", invite.get("company_id").getAsInt());
            String username = body.get("username").getAsString();
            String invited = invite.get("username").getAsString();
            if (!company.get("name").getAsString().equals(body.get("company_name").getAsString())
                    || (!invited.isEmpty() && !invited.equalsIgnoreCase(username))) {
                return refused(SIGN_UP_REFUSED);
            }
            return signUp(store, invite, username, body, body.get("timezone").getAsString());
        });

        // Google sign-in for a team that allows it: the provider's URL for this sign-in.
        server.route("GET", "v1/auth/google/sign-in", false, r -> {
            JsonObject company = store.find("companies", "id", r.queryInt("cid", 0));
            if (company == null || !ssoEnabled(company, "google")) {
                return error(400, "Google sign-in is off for this team");
            }
            return ok(providerUrl(store, "google", company, null));
        });

        // Sign-up through a provider with an invite's code.
        server.route("GET", "v1/auth/{type}/sign-up", false, r -> {
            String type = r.path.get("type");
            JsonObject invite = openInvite(store, r.query.get("code"));
            JsonObject company = invite == null ? null : store.find("companies", "id", invite.get("company_id").getAsInt());
            if (company == null || !ssoEnabled(company, type)) {
                return error(400, "No such invite or provider");
            }
            return ok(providerUrl(store, type, company, invite));
        });

        // A team's SAML sign-in (its settings' saml_url): on to the team's identity provider.
        server.route("GET", "v1/auth/saml/sign-in", false, r -> {
            JsonObject company = teamOfHost(store, r.host);
            if (company == null || !ssoEnabled(company, "saml")) {
                return error(400, "SAML is off for this team");
            }
            JsonObject reply = new JsonObject();
            reply.add("redirect", providerUrl(store, "saml", company, null).get("url"));
            return ok(reply);
        });

        // The provider page: the person whose e-mail the browser sends signs in (a member of the
        // team) or signs up (with the invite, to the address it names, if any), once per request.
        server.route("GET", "authorize/{provider}", false, r -> {
            JsonObject request = store.find("provider_requests", "id", r.query.get("request"));
            if (request == null || !request.get("provider").getAsString().equals(r.path.get("provider"))) {
                return error(404, "No such sign-in");
            }
            store.list("provider_requests").remove(request);
            String email = r.query.get("email");
            int companyId = request.get("company_id").getAsInt();
            JsonObject user = store.find("users", "username", email);
            if (request.has("invite_code")) {
                JsonObject invite = openInvite(store, request.get("invite_code").getAsString());
                String invited = invite == null ? "" : invite.get("username").getAsString();
                if (invite == null || user != null || (!invited.isEmpty() && !invited.equalsIgnoreCase(email))) {
                    return redirect(null);
                }
                JsonObject names = new JsonObject();
                names.add("first_name", invite.get("name"));
                names.add("last_name", invite.get("surname"));
                user = addUser(store, invite, email, names, null);
            } else if (user == null || !AuthEndpoints.belongsTo(user, companyId)) {
                return redirect(null);
            }
            JsonObject token = new JsonObject();
            token.addProperty("encrypted_token", UUID.randomUUID().toString());
            token.add("user_id", user.get("id"));
            store.list("sso_tokens").add(token);
            return redirect(token.get("encrypted_token").getAsString());
        });
    }

    /** A refused sign-up: the app reads the code from the body's "error". */
    private static StubApiServer.Reply refused(int code) {
        StubApiServer.Reply reply = error(400, "Sign-up refused");
        reply.body.getAsJsonObject().addProperty("error", code);
        return reply;
    }

    private static StubApiServer.Reply signUp(Store store, JsonObject invite, String username, JsonObject body, String timezone) {
        if (store.find("users", "username", username) != null) {
            return refused(USER_EXISTS);
        }
        String password = body.get("password").getAsString();
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            return refused(PASSWORD_POLICY);
        }
        JsonObject user = addUser(store, invite, username, body, timezone);
        user.addProperty("password", password);
        JsonObject reply = new JsonObject();
        reply.addProperty("error", 200);
        return ok(reply);
    }

    /** A new member of the invite's team, named as in names; the invite is used up. */
    private static JsonObject addUser(Store store, JsonObject invite, String username, JsonObject names, String timezone) {
        int id = store.nextId();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("username", username);
        user.add("first_name", names.get("first_name"));
        user.add("last_name", names.get("last_name"));
        user.addProperty("full_name", names.get("first_name").getAsString() + " " + names.get("last_name").getAsString());
        user.add("company_id", invite.get("company_id"));
        JsonArray companyIds = new JsonArray();
        companyIds.add(invite.get("company_id"));
        user.add("company_ids", companyIds);
        user.addProperty("role", 1);
        user.addProperty("timezone", timezone == null ? "UTC" : timezone);
        JsonObject nps = new JsonObject();
        nps.addProperty("user_id", "nps-" + id);
        user.add("nps", nps);
        store.list("users").add(user);
        invite.addProperty("used", true);
        return user;
    }

    /** A pending provider sign-in (or sign-up, with an invite) and the provider URL that serves it. */
    private static JsonObject providerUrl(Store store, String provider, JsonObject company, JsonObject invite) {
        JsonObject request = new JsonObject();
        request.addProperty("id", UUID.randomUUID().toString());
        request.addProperty("provider", provider);
        request.add("company_id", company.get("id"));
        if (invite != null) {
            request.add("invite_code", invite.get("code"));
        }
        store.list("provider_requests").add(request);
        JsonObject reply = new JsonObject();
        reply.addProperty("url", PROVIDER_URL + provider + "?request=" + request.get("id").getAsString());
        return reply;
    }

    /** The provider's answer: the app's deep link the browser is sent to. */
    private static StubApiServer.Reply redirect(String encryptedToken) {
        JsonObject reply = new JsonObject();
        reply.addProperty("redirect", encryptedToken == null ? APP_REDIRECT : APP_REDIRECT + "?encrypted_token=" + encryptedToken);
        return ok(reply);
    }

    private static boolean ssoEnabled(JsonObject company, String provider) {
        JsonObject sso = company.getAsJsonObject("settings").getAsJsonObject("sso_settings");
        String flag = provider + "_enabled";
        return sso.has(flag) && sso.get(flag).getAsBoolean();
    }

    private static JsonObject openInvite(Store store, String code) {
        JsonObject invite = code == null ? null : store.find("invites", "code", code);
        return invite == null || (invite.has("used") && invite.get("used").getAsBoolean()) ? null : invite;
    }

    /** The team whose sub-domain the host names, or null (the app's own host). */
    private static JsonObject teamOfHost(Store store, String host) {
        String name = host == null || !host.contains(".") ? "" : host.substring(0, host.indexOf('.'));
        return store.find("companies", "subdomain", name);
    }

    private static boolean sameTeam(JsonObject company, JsonObject invite) {
        return company.get("id").getAsInt() == invite.get("company_id").getAsInt();
    }
}

/*
 * The stand-in API server's social-network endpoints (see StubApiServer): the accounts a user has
 * linked on Twitter, Facebook and LinkedIn, kept in "social_links" as {user_id, network, username},
 * and linking or unlinking one. The networks themselves can't be had here, so linking hands back
 * the address of a plain stand-in provider page: its authorize URL carries a state and the API's
 * callback in redirect_uri; the provider comes back to that callback with the state and the name
 * of the account signed in there, which links it.
 */
package com.bravimex.stubserver;

import static com.bravimex.stubserver.StubApiServer.error;
import static com.bravimex.stubserver.StubApiServer.ok;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

final class SocialEndpoints {

    /** The networks a user links, in the order of their ids (1 is Twitter). */
    static final List<String> NETWORKS = Arrays.asList("twitter", "facebook", "linkedin");

    private SocialEndpoints() {
    }

    static void register(StubApiServer server) {
        Store store = server.store;

        // Each network with the account linked to it; a network with none is left out.
        server.route("GET", "v1/social/networks", true, r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("error", 0);
            for (String network : NETWORKS) {
                JsonObject link = linkOf(store, r.user, network);
                if (link != null) {
                    JsonObject account = new JsonObject();
                    account.add("username", link.get("username"));
                    reply.add(network, account);
                }
            }
            return ok(reply);
        });

        // A link request is remembered under a new state until the provider comes back with it.
        server.route("GET", "v1/social/link-{network}", true, r -> {
            String network = r.path.get("network");
            if (!NETWORKS.contains(network)) {
                return error(404, "No network " + network);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("error", 0);
            reply.addProperty("url", linkUrl(store, r.user, r.host, network));
            return ok(reply);
        });

        // The provider's return: the state names the request, username the account signed in.
        server.route("GET", "v1/social/callback-{network}", false, r -> {
            JsonObject request = store.find("social_link_requests", "state", r.query.get("state"));
            String username = r.query.get("username");
            if (request == null || !request.get("network").getAsString().equals(r.path.get("network"))
                    || username == null || username.isEmpty()) {
                return error(400, "Unknown link request");
            }
            store.list("social_link_requests").remove(request);
            JsonObject user = store.find("users", "id", request.get("user_id").getAsInt());
            JsonObject link = linkOf(store, user, r.path.get("network"));
            if (link == null) {
                link = new JsonObject();
                link.add("user_id", user.get("id"));
                link.add("network", request.get("network"));
                store.list("social_links").add(link);
            }
            link.addProperty("username", username);
            return ok(new JsonObject());
        });

        server.route("GET", "v1/social/unlink-{network}", true, r -> {
            JsonObject link = linkOf(store, r.user, r.path.get("network"));
            if (link == null) {
                return error(404, "Not linked");
            }
            store.list("social_links").remove(link);
            JsonObject reply = new JsonObject();
            reply.addProperty("error", 0);
            return ok(reply);
        });
    }

    /** The provider's page that links the network for the user, under a new state. */
    static String linkUrl(Store store, JsonObject user, String host, String network) {
        JsonObject request = new JsonObject();
        request.addProperty("state", UUID.randomUUID().toString());
        request.add("user_id", user.get("id"));
        request.addProperty("network", network);
        store.list("social_link_requests").add(request);
        String callback = "http://" + host + "/api/v1/social/callback-" + network;
        try {
            return "http://" + network + ".provider.localhost/oauth/authorize?state="
                    + request.get("state").getAsString() + "&redirect_uri=" + URLEncoder.encode(callback, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject linkOf(Store store, JsonObject user, String network) {
        for (JsonObject link : store.ofUser("social_links", user)) {
            if (link.get("network").getAsString().equals(network)) {
                return link;
            }
        }
        return null;
    }
}

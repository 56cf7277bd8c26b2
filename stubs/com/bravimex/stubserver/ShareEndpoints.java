/*
 * The stand-in API server's sharing endpoints (see StubApiServer): the compliance check against
 * the company's rules (compliance_rules), instant shares to a network the user linked
 * (social_links, as SocialEndpoints keeps them), native share intents and their verification, copy link, queued and
 * scheduled shares (deferred_shares), and the user's shared and queued timelines. What a user
 * shared is kept in shares; each post shows its reader what they shared and queued.
 */
package com.bravimex.stubserver;

import static com.bravimex.stubserver.StubApiServer.API_DATE;
import static com.bravimex.stubserver.StubApiServer.error;
import static com.bravimex.stubserver.StubApiServer.ok;

import com.bravimex.stubserver.StubApiServer.Reply;
import com.bravimex.stubserver.StubApiServer.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShareEndpoints {


    private ShareEndpoints() {
    }

    static void register(StubApiServer server) {
        Store store = server.store;

        server.route("POST", "v2/compliance/validate", true,
                r -> ok(compliance(store, r.user, string(r.json(), "content"))));

        // An instant share: refused when the post is not shareable there (667) or the text holds a
        // prohibited term (470); a network the user has not linked answers with the provider's page
        // that links it. Facebook takes no posts from here: the app goes on to share through a share
        // intent, which counts once verified.
        server.route("POST", "v2/share/{network_id}/{post_id}", true, r -> {
            JsonObject post = post(store, r, r.path.get("post_id"));
            int network = r.pathInt("network_id");
            if (post == null) {
                return error(404, "No post");
            }
            String content = string(r.json(), "content");
            if (content == null) {
                content = post.get("content").getAsString();
            }
            Reply refused = refused(store, r, post, network, content);
            if (refused != null) {
                return refused;
            }
            if (network != 2) {
                addShare(store, r.user, post, network, content);
            }
            return ok(new JsonObject());
        });

        // A native share starts as an intent; it counts once the app names the chosen app.
        server.route("POST", "v2/share/intent", true, r -> {
            JsonObject body = r.json();
            JsonObject post = post(store, r, string(body, "post_id"));
            if (post == null) {
                return error(404, "No post");
            }
            if (!AuthEndpoints.companyOf(store, r.user).getAsJsonObject("config")
                    .getAsJsonObject("feature_toggles").get("native_sharing_enabled").getAsBoolean()) {
                return appError(667, "Sharing is disabled");
            }
            JsonObject intent = new JsonObject();
            intent.addProperty("id", store.nextId());
            intent.add("user_id", r.user.get("id"));
            intent.add("post_id", post.get("id"));
            intent.add("content", body.get("content"));
            intent.addProperty("verified", false);
            store.list("share_intents").add(intent);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.add("postshare_intent_id", intent.get("id"));
            reply.add("content", body.get("content"));
            reply.addProperty("media", "");
            return ok(reply);
        });

        server.route("POST", "v1/share/intent/{intent_id}", true, r -> {
            JsonObject intent = store.find("share_intents", "id", r.path.get("intent_id"));
            if (intent == null || !intent.get("user_id").equals(r.user.get("id"))) {
                return error(404, "No such share intent of yours");
            }
            if (!intent.get("verified").getAsBoolean()) {
                intent.addProperty("verified", true);
                addShare(store, r.user, store.find("posts", "id", intent.get("post_id").getAsInt()),
                        r.json().get("network_id").getAsInt(), string(intent, "content"));
            }
            return ok(new JsonObject());
        });

        server.route("POST", "v2/share/copy-link", true, r -> {
            JsonObject post = post(store, r, string(r.json(), "post_id"));
            if (post == null) {
                return error(404, "No post");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("url", "http://" + r.host + "/p/" + post.get("id") + "?u=" + r.user.get("id"));
            return ok(reply);
        });

        // The queue: the first day from tomorrow with nothing of the user's queued goes at 09:00.
        server.route("POST", "v2/post/deferred/queue", true, r -> {
            JsonObject body = r.json();
            JsonObject post = post(store, r, string(body, "post_id"));
            int network = body.get("network_id").getAsInt();
            if (post == null) {
                return error(404, "No post");
            }
            Reply refused = refused(store, r, post, network, string(body, "content"));
            if (refused != null) {
                return refused;
            }
            LocalDateTime slot = LocalDateTime.now(ZoneOffset.UTC).toLocalDate().plusDays(1).atTime(9, 0);
            while (taken(store, r.user, slot)) {
                slot = slot.plusDays(1);
            }
            return ok(addDeferred(store, r.user, post, network, slot.format(API_DATE), string(body, "content")));
        });

        server.route("POST", "v2/post/deferred", true, r -> {
            JsonObject body = r.json();
            JsonObject post = post(store, r, string(body, "post_id"));
            int network = body.get("network_id").getAsInt();
            if (post == null) {
                return error(404, "No post");
            }
            if (!LocalDateTime.parse(body.get("date").getAsString(), API_DATE).isAfter(LocalDateTime.now(ZoneOffset.UTC))) {
                return appError(417, "A share is scheduled for a later time");
            }
            Reply refused = refused(store, r, post, network, string(body, "content"));
            return refused != null ? refused
                    : ok(addDeferred(store, r.user, post, network, body.get("date").getAsString(), string(body, "content")));
        });

        server.route("PUT", "v2/post/deferred/{deferred_id}", true, r -> {
            JsonObject deferred = ownDeferred(store, r);
            if (deferred == null) {
                return error(404, "No such queued share of yours");
            }
            deferred.add("date", r.json().get("date"));
            deferred.add("content", r.json().get("content"));
            return ok(deferredView(deferred));
        });

        server.route("DELETE", "v1/post/deferred/{deferred_id}", true, r -> {
            JsonObject deferred = ownDeferred(store, r);
            if (deferred == null) {
                return error(404, "No such queued share of yours");
            }
            store.list("deferred_shares").remove(deferred);
            return ok(deferredView(deferred));
        });

        server.route("GET", "v1/post/timeline/queued", true, r -> {
            List<JsonObject> queued = store.ofUser("deferred_shares", r.user);
            queued.sort(Comparator.comparing(d -> d.get("date").getAsString()));
            JsonObject body = new JsonObject();
            body.addProperty("num_results", queued.size());
            body.addProperty("page_num", 1);
            body.addProperty("total_pages", 1);
            body.add("objects", byDay(store, queued, false));
            return ok(body);
        });

        server.route("GET", "v1/post/timeline/shared", true, r -> {
            List<JsonObject> shared = store.ofUser("shares", r.user);
            shared.sort(Comparator.comparing((JsonObject s) -> s.get("date").getAsString()).reversed());
            int page = r.queryInt("page_num", 1);
            int size = r.queryInt("results_per_page", 20);
            List<JsonObject> onPage = shared.subList(Math.min(shared.size(), (page - 1) * size),
                    Math.min(shared.size(), page * size));
            JsonObject body = new JsonObject();
            body.addProperty("num_results", shared.size());
            body.addProperty("page_num", page);
            body.addProperty("total_pages", Math.max(1, (shared.size() + size - 1) / size));
            body.add("objects", byDay(store, onPage, true));
            return ok(body);
        });
    }

    /** Adds to a post as the user reads it what they shared (network_shares) and queued. */
    static void addShareState(Store store, JsonObject view, JsonObject post, JsonObject user) {
        int count = 0;
        for (JsonElement e : store.list("shares")) {
            JsonObject share = e.getAsJsonObject();
            if (share.get("post_id").equals(post.get("id"))) {
                count++;
                int network = share.get("network_id").getAsInt();
                if (share.get("user_id").equals(user.get("id")) && network <= 3) {
                    view.addProperty(SocialEndpoints.NETWORKS.get(network - 1) + "_shares", true);
                }
            }
        }
        JsonObject shares = new JsonObject();
        shares.addProperty("number", count);
        view.add("shares", shares);
        JsonArray deferred = new JsonArray();
        for (JsonObject d : store.ofUser("deferred_shares", user)) {
            if (d.get("post_id").equals(post.get("id"))) {
                deferred.add(deferredView(d));
            }
        }
        view.add("post_deferred", deferred);
    }

    /** The company's rules matched against the text: prohibited terms (type 1), else limited ones (type 0). */
    private static JsonObject compliance(Store store, JsonObject user, String content) {
        JsonObject rules = store.find("compliance_rules", "company_id", user.get("company_id").getAsInt());
        JsonObject metadata = new JsonObject();
        JsonElement type = JsonNull.INSTANCE;
        for (String kind : new String[]{"limited", "prohibited"}) {
            JsonArray found = new JsonArray();
            JsonArray index = new JsonArray();
            for (JsonElement term : rules == null ? new JsonArray() : rules.getAsJsonArray(kind)) {
                int at = content == null ? -1 : content.toLowerCase().indexOf(term.getAsString().toLowerCase());
                if (at >= 0) {
                    found.add(content.substring(at, at + term.getAsString().length()));
                    JsonArray range = new JsonArray();
                    range.add(at);
                    range.add(at + term.getAsString().length());
                    index.add(range);
                }
            }
            metadata.add("content_" + kind + "_set", found);
            metadata.add("content_" + kind + "_index", index);
            if (found.size() > 0) {
                type = new JsonPrimitive(kind.equals("prohibited") ? 1 : 0);
            }
        }
        JsonObject compliance = new JsonObject();
        compliance.addProperty("content", content);
        compliance.add("content_metadata", metadata);
        compliance.add("type_id", type);
        return compliance;
    }

    /** Why a share or queueing is refused, or null: not shareable there, prohibited text, an unlinked network. */
    private static Reply refused(Store store, Request r, JsonObject post, int network, String content) {
        if (network < 1 || network > 3 || !post.get(SocialEndpoints.NETWORKS.get(network - 1)).getAsBoolean()) {
            return appError(667, "Sharing is disabled for this network");
        }
        if (compliance(store, r.user, content).get("type_id").equals(new JsonPrimitive(1))) {
            return appError(470, "Please rephrase");
        }
        for (JsonObject d : store.ofUser("deferred_shares", r.user)) {
            if (r.path.get("network_id") == null && d.get("post_id").equals(post.get("id"))
                    && d.get("network_id").getAsInt() == network) {
                return appError(658, "Already queued");
            }
        }
        if (SocialEndpoints.linkOf(store, r.user, SocialEndpoints.NETWORKS.get(network - 1)) != null) {
            return null;
        }
        JsonObject link = new JsonObject();
        link.addProperty("url", SocialEndpoints.linkUrl(store, r.user, r.host, SocialEndpoints.NETWORKS.get(network - 1)));
        return ok(link);
    }

    /** An app error code the app reads from the body (RetrofitErrorHandler), with status 400. */
    private static Reply appError(int code, String message) {
        Reply reply = error(400, message);
        reply.body.getAsJsonObject().addProperty("error", code);
        return reply;
    }

    private static void addShare(Store store, JsonObject user, JsonObject post, int network, String content) {
        JsonObject share = new JsonObject();
        share.addProperty("id", store.nextId());
        share.add("user_id", user.get("id"));
        share.add("post_id", post.get("id"));
        share.addProperty("network_id", network);
        share.addProperty("content", content);
        share.addProperty("date", LocalDateTime.now(ZoneOffset.UTC).format(API_DATE));
        store.list("shares").add(share);
    }

    private static JsonObject addDeferred(Store store, JsonObject user, JsonObject post, int network, String date, String content) {
        JsonObject deferred = new JsonObject();
        deferred.addProperty("id", store.nextId());
        deferred.add("user_id", user.get("id"));
        deferred.add("post_id", post.get("id"));
        deferred.addProperty("network_id", network);
        deferred.addProperty("date", date);
        deferred.addProperty("content", content);
        store.list("deferred_shares").add(deferred);
        return deferredView(deferred);
    }

    private static JsonObject deferredView(JsonObject deferred) {
        JsonObject view = new JsonObject();
        view.add("id", deferred.get("id"));
        view.add("date", deferred.get("date"));
        view.add("network", deferred.get("network_id"));
        view.addProperty("attempts", 0);
        return view;
    }

    private static boolean taken(Store store, JsonObject user, LocalDateTime slot) {
        for (JsonObject d : store.ofUser("deferred_shares", user)) {
            if (d.get("date").getAsString().startsWith(slot.toLocalDate().toString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject ownDeferred(Store store, Request r) {
        JsonObject deferred = store.find("deferred_shares", "id", r.path.get("deferred_id"));
        return deferred == null || !deferred.get("user_id").equals(r.user.get("id")) ? null : deferred;
    }

    /**
     * Shares or queued shares as timeline entries, grouped by their day in the given order; a share
     * carries its post's counts, and the clicks it holds.
     */
    private static JsonArray byDay(Store store, List<JsonObject> items, boolean shared) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject item : items) {
            JsonObject post = store.find("posts", "id", item.get("post_id").getAsInt());
            JsonObject entry = new JsonObject();
            entry.add("id", item.get("id"));
            entry.add("post_id", item.get("post_id"));
            entry.add("network_id", item.get("network_id"));
            entry.add("date", item.get("date"));
            entry.add("title", post.get("title"));
            entry.add("content", item.get("content"));
            entry.addProperty("media", "");
            if (shared) {
                JsonObject analytics = new JsonObject();
                analytics.addProperty("likes", post.getAsJsonArray("liked_by").size());
                analytics.addProperty("comments", ofPost(store, "comments", post));
                analytics.addProperty("clickthroughs", item.has("clickthroughs") ? item.get("clickthroughs").getAsInt() : 0);
                analytics.addProperty("reshares", ofPost(store, "shares", post));
                entry.add("analytics", analytics);
            }
            days.computeIfAbsent(item.get("date").getAsString().substring(0, 10), d -> new JsonArray()).add(entry);
        }
        JsonArray objects = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject timeline = new JsonObject();
            timeline.addProperty("date", day.getKey());
            timeline.add("posts", day.getValue());
            objects.add(timeline);
        }
        return objects;
    }

    private static int ofPost(Store store, String name, JsonObject post) {
        int count = 0;
        for (JsonElement e : store.list(name)) {
            if (e.getAsJsonObject().get("post_id").equals(post.get("id"))) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject post(Store store, Request r, String id) {
        JsonObject post = id == null ? null : store.find("posts", "id", id);
        return post == null || post.get("company_id").getAsInt() != r.user.get("company_id").getAsInt() ? null : post;
    }

    private static String string(JsonObject json, String field) {
        return json.has(field) && !json.get(field).isJsonNull() ? json.get(field).getAsString() : null;
    }
}

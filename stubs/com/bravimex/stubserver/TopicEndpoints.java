/*
 * The stand-in API server's topic endpoints (see StubApiServer): the team's topics (categories)
 * with whether the user follows them, follow and unfollow, and the order of the followed topics.
 * Each user's followed category ids are kept in that order under "user_categories", one entry per
 * user id; a newly followed topic goes last.
 */
package com.bravimex.stubserver;

import static com.bravimex.stubserver.StubApiServer.error;
import static com.bravimex.stubserver.StubApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TopicEndpoints {

    private TopicEndpoints() {
    }

    static void register(StubApiServer server) {
        Store store = server.store;

        // Registered before v2/user/category/{category_id}, which the same path would match.
        server.route("GET", "v2/user/category/sort-order", true, r -> {
            JsonObject body = new JsonObject();
            body.add("sort_order", followed(store, r.user));
            return ok(body);
        });

        // The given ids the user follows come first in the given order; followed ids left out keep
        // their order after them.
        server.route("POST", "v2/user/category/sort-order", true, r -> {
            JsonArray followed = followed(store, r.user);
            JsonArray order = new JsonArray();
            for (JsonElement id : r.json().getAsJsonArray("sort_order")) {
                if (followed.contains(id) && !order.contains(id)) {
                    order.add(id);
                }
            }
            for (JsonElement id : followed) {
                if (!order.contains(id)) {
                    order.add(id);
                }
            }
            store.find("user_categories", "user_id", r.user.get("id")).add("followed", order);
            return ok(new JsonObject());
        });

        // Every topic of the user's team, with the user's follow and the number of its posts.
        server.route("GET", "v2/user/category/search", true, r -> {
            JsonArray followed = followed(store, r.user);
            JsonArray topics = new JsonArray();
            for (JsonElement e : store.list("categories")) {
                JsonObject category = e.getAsJsonObject();
                if (!category.get("company_id").equals(r.user.get("company_id"))) {
                    continue;
                }
                int posts = 0;
                for (JsonElement p : store.list("posts")) {
                    posts += p.getAsJsonObject().getAsJsonArray("categories").contains(category.get("id")) ? 1 : 0;
                }
                JsonObject topic = new JsonObject();
                topic.add("category", category);
                topic.addProperty("is_followed", followed.contains(category.get("id")));
                topic.addProperty("number_of_posts", posts);
                topics.add(topic);
            }
            JsonObject body = new JsonObject();
            body.add("objects", topics);
            return ok(body);
        });

        server.route("POST", "v2/user/category/{category_id}", true, r -> {
            JsonObject category = category(store, r);
            if (category == null) {
                return error(404, "No topic");
            }
            JsonArray followed = followed(store, r.user);
            if (!followed.contains(category.get("id"))) {
                followed.add(category.get("id"));
            }
            return ok(new JsonObject());
        });

        server.route("DELETE", "v2/user/category/{category_id}", true, r -> {
            JsonObject category = category(store, r);
            if (category == null) {
                return error(404, "No topic");
            }
            followed(store, r.user).remove(category.get("id"));
            return ok(new JsonObject());
        });
    }

    /** The category of the path, if it is one of the user's team. */
    private static JsonObject category(Store store, StubApiServer.Request r) {
        JsonObject category = store.find("categories", "id", r.path.get("category_id"));
        return category == null || !category.get("company_id").equals(r.user.get("company_id")) ? null : category;
    }

    /** The user's followed category ids in their order; a user without an entry gets an empty one. */
    static JsonArray followed(Store store, JsonObject user) {
        JsonObject entry = store.find("user_categories", "user_id", user.get("id"));
        if (entry == null) {
            entry = new JsonObject();
            entry.add("user_id", user.get("id"));
            entry.add("followed", new JsonArray());
            store.list("user_categories").add(entry);
        }
        return entry.getAsJsonArray("followed");
    }
}

/*
 * The stand-in API server's reading endpoints (see StubApiServer): categories, the feed, post
 * lists, single posts, likes, bookmarks, comments and notification subscriptions. Who liked,
 * bookmarked or subscribed to a post is kept on the post (liked_by, bookmarked_by, subscribed_by)
 * and shown to each user as reacted / is_bookmarked / is_subscribed; who shared it, with the
 * networks, comes from the shares that ShareEndpoints keeps.
 */
package com.bravimex.stubserver;

import static com.bravimex.stubserver.StubApiServer.API_DATE;
import static com.bravimex.stubserver.StubApiServer.error;
import static com.bravimex.stubserver.StubApiServer.ok;

import com.bravimex.stubserver.StubApiServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PostEndpoints {

    private PostEndpoints() {
    }

    static void register(StubApiServer server) {
        Store store = server.store;

        server.route("GET", "v1/category", true, r -> {
            JsonArray categories = new JsonArray();
            for (JsonElement e : store.list("categories")) {
                if (sameCompany(e.getAsJsonObject(), r.user)) {
                    categories.add(e);
                }
            }
            JsonObject body = new JsonObject();
            body.add("objects", categories);
            return ok(body);
        });

        // Featured posts, the latest posts, and the posts of each topic the user follows (in the
        // user's order), newest first.
        server.route("GET", "v2/post/feed", true, r -> {
            JsonArray featured = new JsonArray();
            JsonArray latest = new JsonArray();
            for (JsonObject post : posts(store, r.user, null, null)) {
                (post.get("is_featured").getAsBoolean() ? featured : latest).add(view(store, post, r.user));
            }
            JsonArray followed = new JsonArray();
            for (JsonElement id : TopicEndpoints.followed(store, r.user)) {
                JsonArray objects = new JsonArray();
                for (JsonObject post : posts(store, r.user, id.getAsString(), null)) {
                    objects.add(view(store, post, r.user));
                }
                JsonObject section = new JsonObject();
                section.add("id", id);
                section.add("objects", objects);
                followed.add(section);
            }
            JsonObject body = new JsonObject();
            body.add("featured", featured);
            body.add("latest", latest);
            body.add("categories_followed", followed);
            return ok(body);
        });

        // A page of posts in the given categories (comma-separated ids) matching the query, the most
        // liked first for top_performing, and only the user's bookmarks, those the user hasn't
        // shared, or the featured ones as filter_by asks.
        server.route("GET", "v2/post", true, r -> {
            List<JsonObject> found = posts(store, r.user, r.query.get("categories"), r.query.get("query"));
            if ("top_performing".equals(r.query.get("sort_by"))) {
                found.sort(Comparator.comparing((JsonObject p) -> p.getAsJsonArray("liked_by").size()).reversed());
            }
            if ("bookmark".equals(r.query.get("filter_by"))) {
                found.removeIf(p -> !has(p, "bookmarked_by", r.user));
            }
            if ("unshared".equals(r.query.get("filter_by"))) {
                found.removeIf(p -> {
                    for (JsonElement share : shares(store, p)) {
                        if (share.getAsJsonObject().getAsJsonObject("user").get("id").equals(r.user.get("id"))) {
                            return true;
                        }
                    }
                    return false;
                });
            }
            if ("featured".equals(r.query.get("filter_by"))) {
                found.removeIf(p -> !p.get("is_featured").getAsBoolean());
            }
            int page = r.queryInt("page_num", 1);
            int size = r.queryInt("results_per_page", 20);
            JsonArray objects = new JsonArray();
            JsonArray featured = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                objects.add(view(store, found.get(i), r.user));
                if (found.get(i).get("is_featured").getAsBoolean()) {
                    featured.add(view(store, found.get(i), r.user));
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("num_results", found.size());
            body.addProperty("page_num", page);
            body.addProperty("total_pages", (found.size() + size - 1) / size);
            body.add("objects", objects);
            body.add("objects_featured", featured);
            return ok(body);
        });

        server.route("GET", "v2/post/{post_id}", true, r -> {
            JsonObject post = post(store, r);
            return post == null ? error(404, "No post") : ok(view(store, post, r.user));
        });

        // The post with its comments and the users who liked it.
        server.route("GET", "v2/post/{post_id}/mobile-composite", true, r -> {
            JsonObject post = post(store, r);
            if (post == null) {
                return error(404, "No post");
            }
            JsonArray reactions = new JsonArray();
            for (JsonElement id : post.getAsJsonArray("liked_by")) {
                JsonObject reaction = new JsonObject();
                reaction.add("user", user(store, id.getAsInt()));
                reactions.add(reaction);
            }
            JsonObject body = new JsonObject();
            body.add("post", view(store, post, r.user));
            body.add("comments", comments(store, post));
            body.add("reactions", reactions);
            body.add("shares", shares(store, post));
            return ok(body);
        });

        server.route("POST", "v2/post/{post_id}/bookmark", true, r -> mark(store, r, "bookmarked_by", true));
        server.route("DELETE", "v2/post/{post_id}/bookmark", true, r -> mark(store, r, "bookmarked_by", false));
        server.route("POST", "v2/post/{post_id}/reaction/type/1", true, r -> {
            Reply reply = mark(store, r, "liked_by", true);
            if (reply.status != 200) {
                return reply;
            }
            JsonObject reaction = new JsonObject();
            reaction.add("user", user(store, r.user.get("id").getAsInt()));
            return ok(reaction);
        });
        server.route("DELETE", "v2/post/{post_id}/reaction/type/1", true, r -> mark(store, r, "liked_by", false));
        server.route("POST", "v2/post/{post_id}/notification/subscribe", true, r -> mark(store, r, "subscribed_by", true));
        server.route("POST", "v2/post/{post_id}/notification/unsubscribe", true, r -> mark(store, r, "subscribed_by", false));

        server.route("POST", "v2/post/{post_id}/comment", true, r -> {
            JsonObject post = post(store, r);
            String content = r.json().has("content") ? r.json().get("content").getAsString() : "";
            if (post == null) {
                return error(404, "No post");
            }
            if (content.trim().isEmpty()) {
                return error(400, "A comment needs content");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", store.nextId());
            comment.add("post_id", post.get("id"));
            comment.add("user_id", r.user.get("id"));
            comment.addProperty("content", content);
            comment.addProperty("is_edited", false);
            comment.addProperty("created", LocalDateTime.now(ZoneOffset.UTC).format(API_DATE));
            comment.add("modified", comment.get("created"));
            store.list("comments").add(comment);
            return ok(commentView(store, comment));
        });

        // Only the comment's author may edit or delete it.
        server.route("POST", "v2/post/{post_id}/comment/{comment_id}", true, r -> {
            JsonObject comment = ownComment(store, r);
            if (comment == null) {
                return error(404, "No such comment of yours");
            }
            comment.add("content", r.json().get("content"));
            comment.addProperty("is_edited", true);
            return ok(commentView(store, comment));
        });
        server.route("DELETE", "v2/post/{post_id}/comment/{comment_id}", true, r -> {
            JsonObject comment = ownComment(store, r);
            if (comment == null) {
                return error(404, "No such comment of yours");
            }
            store.list("comments").remove(comment);
            return ok(commentView(store, comment));
        });
    }

    static boolean sameCompany(JsonObject item, JsonObject user) {
        return item.get("company_id").getAsInt() == user.get("company_id").getAsInt();
    }

    private static boolean has(JsonObject post, String field, JsonObject user) {
        return post.has(field) && post.getAsJsonArray(field).contains(user.get("id"));
    }

    /** The user's team's posts, newest first, in the categories (comma-separated) and matching the query. */
    private static List<JsonObject> posts(Store store, JsonObject user, String categories, String query) {
        List<String> wanted = categories == null || categories.isEmpty() ? null : Arrays.asList(categories.split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("posts")) {
            JsonObject post = e.getAsJsonObject();
            boolean inCategory = wanted == null;
            for (JsonElement c : post.getAsJsonArray("categories")) {
                inCategory |= wanted != null && wanted.contains(c.getAsString());
            }
            String text = (post.get("title").getAsString() + " " + post.get("content").getAsString()).toLowerCase();
            if (sameCompany(post, user) && inCategory && (query == null || text.contains(query.toLowerCase()))) {
                found.add(post);
            }
        }
        found.sort(Comparator.comparing((JsonObject p) -> p.get("created").getAsString()).reversed());
        return found;
    }

    private static JsonObject post(Store store, StubApiServer.Request r) {
        JsonObject post = store.find("posts", "id", r.path.get("post_id"));
        return post == null || !sameCompany(post, r.user) ? null : post;
    }

    /** The post as the user sees it: their like and bookmark, and the counts. */
    private static JsonObject view(Store store, JsonObject post, JsonObject user) {
        JsonObject view = post.deepCopy();
        view.remove("liked_by");
        view.remove("bookmarked_by");
        JsonArray users = new JsonArray();
        for (JsonElement id : post.getAsJsonArray("liked_by")) {
            users.add(user(store, id.getAsInt()));
        }
        JsonObject reactions = new JsonObject();
        reactions.addProperty("number", users.size());
        reactions.addProperty("reacted", has(post, "liked_by", user));
        reactions.add("users", users);
        view.add("reactions", reactions);
        view.remove("subscribed_by");
        view.addProperty("is_bookmarked", has(post, "bookmarked_by", user));
        view.addProperty("is_subscribed", has(post, "subscribed_by", user));
        JsonObject shares = new JsonObject();
        shares.addProperty("number", shares(store, post).size());
        view.add("shares", shares);
        JsonArray comments = comments(store, post);
        JsonObject commentCount = new JsonObject();
        commentCount.addProperty("num_results", comments.size());
        commentCount.addProperty("has_commented", false);
        for (JsonElement c : comments) {
            commentCount.addProperty("has_commented", commentCount.get("has_commented").getAsBoolean()
                    || c.getAsJsonObject().getAsJsonObject("user").get("id").equals(user.get("id")));
        }
        view.add("comments", commentCount);
        ShareEndpoints.addShareState(store, view, post, user);
        return view;
    }

    /** Who shared the post, each with the networks they shared it to (the shares ShareEndpoints keeps). */
    private static JsonArray shares(Store store, JsonObject post) {
        Map<JsonElement, JsonArray> networks = new LinkedHashMap<>();
        for (JsonElement e : store.list("shares")) {
            JsonObject share = e.getAsJsonObject();
            if (share.get("post_id").equals(post.get("id"))) {
                networks.computeIfAbsent(share.get("user_id"), id -> new JsonArray()).add(share.get("network_id"));
            }
        }
        JsonArray shares = new JsonArray();
        for (Map.Entry<JsonElement, JsonArray> e : networks.entrySet()) {
            JsonObject share = new JsonObject();
            share.add("user", user(store, e.getKey().getAsInt()));
            share.add("networks", e.getValue());
            shares.add(share);
        }
        return shares;
    }

    private static JsonArray comments(Store store, JsonObject post) {
        JsonArray comments = new JsonArray();
        for (JsonElement e : store.list("comments")) {
            if (e.getAsJsonObject().get("post_id").equals(post.get("id"))) {
                comments.add(commentView(store, e.getAsJsonObject()));
            }
        }
        return comments;
    }

    private static JsonObject commentView(Store store, JsonObject comment) {
        JsonObject view = comment.deepCopy();
        view.remove("post_id");
        view.remove("user_id");
        view.add("user", user(store, comment.get("user_id").getAsInt()));
        return view;
    }

    private static JsonObject ownComment(Store store, StubApiServer.Request r) {
        JsonObject comment = store.find("comments", "id", r.path.get("comment_id"));
        return comment == null || !comment.get("post_id").getAsString().equals(r.path.get("post_id"))
                || !comment.get("user_id").equals(r.user.get("id")) ? null : comment;
    }

    private static JsonObject user(Store store, int id) {
        JsonObject user = store.find("users", "id", id);
        JsonObject view = new JsonObject();
        view.addProperty("id", id);
        view.add("full_name", user.get("full_name"));
        JsonObject picture = new JsonObject();
        picture.addProperty("avatar", "");
        view.add("picture_images", user.has("picture_images") ? user.get("picture_images") : picture);
        return view;
    }

    /** Adds or removes the user from the post's list (liked_by, bookmarked_by, subscribed_by). */
    private static Reply mark(Store store, StubApiServer.Request r, String field, boolean on) {
        JsonObject post = post(store, r);
        if (post == null) {
            return error(404, "No post");
        }
        if (!post.has(field)) {
            post.add(field, new JsonArray());
        }
        JsonArray list = post.getAsJsonArray(field);
        JsonPrimitive id = r.user.get("id").getAsJsonPrimitive();
        list.remove(id);
        if (on) {
            list.add(id);
        }
        return ok(new JsonObject());
    }
}

/*
 * The stand-in API server's suggestion and manager-post endpoints (see StubApiServer): a user
 * suggests content (a link, text, an uploaded image), kept under "suggestions"; the web pages a
 * link may name are "web_pages", whose images and article a link is scraped for (kept under
 * "url_contents"). Managers (role 2 or 4, as the app treats them) list and delete suggestions,
 * list the team's "groups", upload "media", and create or edit posts, which land in "posts" and so
 * in the feed.
 */
package com.bravimex.stubserver;

import static com.bravimex.stubserver.PostEndpoints.sameCompany;
import static com.bravimex.stubserver.StubApiServer.API_DATE;
import static com.bravimex.stubserver.StubApiServer.error;
import static com.bravimex.stubserver.StubApiServer.ok;

import com.bravimex.stubserver.StubApiServer.Reply;
import com.bravimex.stubserver.StubApiServer.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SuggestEndpoints {


    private SuggestEndpoints() {
    }

    static void register(StubApiServer server) {
        Store store = server.store;

        // A suggestion as text with an optional image address.
        server.route("POST", "v1/post/suggestion", true, r -> {
            JsonObject body = r.json();
            return suggest(store, r, text(body, "content"), text(body, "media_url"));
        });

        // A suggestion as text with an uploaded image (multipart parts "content" and "media").
        server.route("POST", "v1/post/suggestion/mobile", true, r -> {
            String[] media = part(r, "media");
            String name = media == null ? null : keepMedia(store, r, media);
            String[] content = part(r, "content");
            return suggest(store, r, content == null ? null : content[1], name == null ? null : mediaUrl(r, name));
        });

        // The team's suggestions, newest first, a page at a time.
        server.route("GET", "v1/post/suggestion", true, r -> {
            if (!isManager(r.user)) {
                return error(403, "Managers only");
            }
            List<JsonObject> found = ofTeam(store, "suggestions", r.user, s -> true);
            JsonObject body = page(r, found);
            JsonArray objects = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("objects")) {
                objects.add(suggestionView(store, e.getAsJsonObject()));
            }
            body.add("objects", objects);
            return ok(body);
        });

        server.route("DELETE", "v1/post/suggestion/{id}", true, r -> {
            JsonObject suggestion = store.find("suggestions", "id", r.path.get("id"));
            if (!isManager(r.user) || suggestion == null || !sameCompany(suggestion, r.user)) {
                return error(404, "No such suggestion");
            }
            store.list("suggestions").remove(suggestion);
            return ok(done());
        });

        // The images of the page the link names (none for a page it does not know), each once.
        server.route("POST", "v1/post/suggest-images", true, r -> {
            JsonObject page = store.find("web_pages", "url", text(r.json(), "url"));
            JsonArray images = new JsonArray();
            if (page != null) {
                for (JsonElement image : page.getAsJsonArray("images")) {
                    if (!images.contains(image)) {
                        images.add(image);
                    }
                }
            }
            JsonObject body = done();
            body.add("title", page == null ? JsonNull.INSTANCE : page.get("title"));
            body.add("images", images);
            return ok(body);
        });

        // Reads the page's article and keeps it under a content id.
        server.route("POST", "v2/url-content/scrape", true, r -> {
            JsonObject page = store.find("web_pages", "url", text(r.json(), "url"));
            if (page == null) {
                return error(404, "The page can't be read");
            }
            JsonObject content = new JsonObject();
            content.addProperty("id", store.nextId());
            content.add("url", page.get("url"));
            content.add("title", page.get("title"));
            content.add("content", page.get("article"));
            store.list("url_contents").add(content);
            JsonObject body = done();
            body.add("content_id", content.get("id"));
            return ok(body);
        });

        server.route("GET", "v2/url-content/{post_id}", true, r -> {
            JsonObject content = store.find("url_contents", "id", r.path.get("post_id"));
            if (content == null) {
                return error(404, "No such content");
            }
            JsonObject body = new JsonObject();
            body.add("title", content.get("title"));
            body.add("content", content.get("content"));
            body.addProperty("content_type", 1);
            return ok(body);
        });

        // The team's groups, each with its parent and the number of its members.
        server.route("GET", "v2/group", true, r -> {
            JsonArray objects = new JsonArray();
            for (JsonObject group : ofTeam(store, "groups", r.user, g -> true)) {
                JsonObject inner = new JsonObject();
                inner.add("id", group.get("id"));
                inner.add("parent_id", group.get("parent_id"));
                inner.add("name", group.get("name"));
                JsonObject userGroup = new JsonObject();
                userGroup.addProperty("number_of_users", group.getAsJsonArray("member_ids").size());
                userGroup.add("is_allowed", group.get("is_allowed"));
                userGroup.add("group", inner);
                objects.add(userGroup);
            }
            JsonObject body = new JsonObject();
            body.add("objects", objects);
            return ok(body);
        });

        // An image for a post (multipart part "media"); its name is what a post's media holds.
        server.route("POST", "v1/post/media", true, r -> {
            String[] media = part(r, "media");
            if (!isManager(r.user) || media == null) {
                return error(400, "No image");
            }
            JsonObject body = new JsonObject();
            body.addProperty("media", keepMedia(store, r, media));
            return ok(body);
        });

        server.route("GET", "v1/post/featured/stats", true, r -> {
            JsonObject body = new JsonObject();
            body.addProperty("num_of_featured_posts",
                    ofTeam(store, "posts", r.user, p -> p.get("is_featured").getAsBoolean()).size());
            return ok(body);
        });

        // The team's posts for the manager: the featured ones, or those with the status.
        server.route("GET", "v2/manager/post", true, r -> {
            if (!isManager(r.user)) {
                return error(403, "Managers only");
            }
            boolean featured = "true".equals(r.query.get("featured"));
            String status = r.query.get("status");
            List<JsonObject> found = ofTeam(store, "posts", r.user, p -> featured
                    ? p.get("is_featured").getAsBoolean() : status == null || status.equals(status(p)));
            JsonObject body = page(r, found);
            JsonArray objects = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("objects")) {
                objects.add(managerView(e.getAsJsonObject()));
            }
            body.add("objects", objects);
            return ok(body);
        });

        server.route("GET", "v2/manager/post/{post_id}", true, r -> {
            JsonObject post = store.find("posts", "id", r.path.get("post_id"));
            if (!isManager(r.user) || post == null || !sameCompany(post, r.user)) {
                return error(404, "No post");
            }
            return ok(managerView(post));
        });

        // A new post; one made from a suggestion takes the suggestion's place.
        server.route("POST", "v2/manager/post", true, r -> {
            JsonObject body = r.json();
            Reply refused = refuse(r, body);
            if (refused != null) {
                return refused;
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", store.nextId());
            post.add("company_id", r.user.get("company_id"));
            post.addProperty("type", 1);
            post.addProperty("created", LocalDateTime.now().format(API_DATE));
            JsonObject creator = new JsonObject();
            for (String field : new String[]{"id", "first_name", "last_name", "full_name"}) {
                creator.add(field, r.user.get(field));
            }
            post.add("created_by", creator);
            post.add("liked_by", new JsonArray());
            post.add("bookmarked_by", new JsonArray());
            post.add("properties", new JsonObject());
            write(store, r, post, body);
            store.list("posts").add(post);
            if (body.has("suggested_post_id") && !body.get("suggested_post_id").isJsonNull()) {
                store.list("suggestions").remove(store.find("suggestions", "id", body.get("suggested_post_id")));
            }
            return ok(done());
        });

        server.route("POST", "v2/manager/post/{post_id}", true, r -> {
            JsonObject post = store.find("posts", "id", r.path.get("post_id"));
            if (post == null || !sameCompany(post, r.user)) {
                return error(404, "No post");
            }
            JsonObject body = r.json();
            Reply refused = refuse(r, body);
            if (refused != null) {
                return refused;
            }
            write(store, r, post, body);
            return ok(done());
        });
    }

    private static boolean isManager(JsonObject user) {
        int role = user.get("role").getAsInt();
        return role == 2 || role == 4;
    }

    private static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : null;
    }

    /** The answer the app reads as done. */
    private static JsonObject done() {
        JsonObject body = new JsonObject();
        body.addProperty("error", 200);
        return body;
    }

    /** A post needs a manager, a title, content and a category. */
    private static Reply refuse(Request r, JsonObject body) {
        if (!isManager(r.user)) {
            return error(403, "Managers only");
        }
        if (text(body, "title") == null || text(body, "title").trim().isEmpty()
                || text(body, "content") == null || text(body, "content").trim().isEmpty()) {
            return error(400, "A post needs a title and content");
        }
        if (!body.has("categories") || body.getAsJsonArray("categories").size() == 0) {
            return error(400, "A post needs a category");
        }
        return null;
    }

    /**
     * Copies the post's fields from the body; the media becomes the post's image, and the group
     * ids the groups as readers see them.
     */
    private static void write(Store store, Request r, JsonObject post, JsonObject body) {
        for (String field : body.keySet()) {
            if (!field.equals("id") && !field.equals("suggested_post_id")) {
                post.add(field, body.get(field));
            }
        }
        JsonArray groups = new JsonArray();
        for (JsonElement id : body.getAsJsonArray("groups")) {
            JsonObject group = store.find("groups", "id", id);
            JsonObject view = new JsonObject();
            view.add("id", id);
            view.add("parent_id", group.get("parent_id"));
            view.add("name", group.get("name"));
            groups.add(view);
        }
        post.add("groups", groups);
        String media = text(body, "media");
        JsonObject images = new JsonObject();
        if (media != null) {
            String url = media.startsWith("http") ? media : mediaUrl(r, media);
            images.addProperty("medium", url);
            images.addProperty("original", url);
        }
        post.add("media_images", images);
    }

    private static Reply suggest(Store store, Request r, String content, String mediaUrl) {
        if (content == null || content.trim().isEmpty()) {
            return error(400, "A suggestion needs content");
        }
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("id", store.nextId());
        suggestion.add("company_id", r.user.get("company_id"));
        suggestion.add("user_id", r.user.get("id"));
        suggestion.addProperty("content", content);
        suggestion.addProperty("media_url", mediaUrl);
        suggestion.addProperty("created", LocalDateTime.now().format(API_DATE));
        store.list("suggestions").add(suggestion);
        return ok(done());
    }

    private static JsonObject suggestionView(Store store, JsonObject suggestion) {
        JsonObject view = new JsonObject();
        view.add("id", suggestion.get("id"));
        view.add("content", suggestion.get("content"));
        view.add("created", suggestion.get("created"));
        JsonObject user = new JsonObject();
        user.add("name", store.find("users", "id", suggestion.get("user_id")).get("full_name"));
        view.add("user", user);
        JsonObject images = new JsonObject();
        images.add("medium", suggestion.get("media_url"));
        view.add("media_images", images);
        view.add("groups", new JsonArray());
        return view;
    }

    /** A post as the manager edits it: its groups as ids, without who liked or bookmarked it. */
    private static JsonObject managerView(JsonObject post) {
        JsonObject view = post.deepCopy();
        view.remove("liked_by");
        view.remove("bookmarked_by");
        JsonArray groups = new JsonArray();
        if (post.has("groups")) {
            for (JsonElement group : post.getAsJsonArray("groups")) {
                groups.add(group.getAsJsonObject().get("id"));
            }
        }
        view.add("groups", groups);
        return view;
    }

    /** archived when archived, pending until its start, else active. */
    private static String status(JsonObject post) {
        if (post.has("archived") && post.get("archived").getAsBoolean()) {
            return "archived";
        }
        String start = post.has("start") && !post.get("start").isJsonNull() ? post.get("start").getAsString() : "";
        return start.compareTo(LocalDateTime.now().format(API_DATE)) > 0 ? "pending" : "active";
    }

    /** The collection's items of the user's team that match, newest first. */
    private static List<JsonObject> ofTeam(Store store, String name, JsonObject user, Predicate<JsonObject> match) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(name)) {
            if (sameCompany(e.getAsJsonObject(), user) && match.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> o.has("created") ? o.get("created").getAsString() : "").reversed());
        return found;
    }

    /** The page (page_num, results_per_page) of the items, with the paging fields. */
    private static JsonObject page(Request r, List<JsonObject> found) {
        int page = r.queryInt("page_num", 1);
        int size = r.queryInt("results_per_page", 20);
        JsonArray objects = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            objects.add(found.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("num_results", found.size());
        body.addProperty("page_num", page);
        body.addProperty("total_pages", (found.size() + size - 1) / size);
        body.add("objects", objects);
        return body;
    }

    /** A multipart part of the request: its file name (or null) and its content, or null. */
    private static String[] part(Request r, String name) {
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("name=\"" + name + "\"(?:; filename=\"([^\"]*)\")?\r\n(?:[^\r\n]+\r\n)*\r\n")
                .matcher(text);
        if (!m.find()) {
            return null;
        }
        int end = text.indexOf("\r\n--", m.end());
        byte[] content = text.substring(m.end(), end).getBytes(StandardCharsets.ISO_8859_1);
        return new String[]{m.group(1), new String(content, StandardCharsets.UTF_8), String.valueOf(content.length)};
    }

    /** Keeps an uploaded image under a new name, which it returns. */
    private static String keepMedia(Store store, Request r, String[] part) {
        String file = part[0] == null ? "" : part[0];
        String name = "m" + store.nextId() + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
        JsonObject media = new JsonObject();
        media.addProperty("name", name);
        media.addProperty("file_name", file);
        media.addProperty("size", Integer.parseInt(part[2]));
        media.add("user_id", r.user.get("id"));
        store.list("media").add(media);
        return name;
    }

    /** Where the app finds a kept image: the media host's "original" folder. */
    private static String mediaUrl(Request r, String name) {
        String host = r.host == null ? "" : r.host;
        return "http://media." + host.substring(host.indexOf('.') + 1) + "/original/" + name;
    }
}

/*
 * The stand-in API server's reader and tracking endpoints (see StubApiServer): a team's
 * "articles", each user's reading progress on one (kept in the article's "readers") and its
 * content views, the user's reader look (kept in their profile's user_settings.reader_mode, which
 * the profile endpoint hands back), and the post impressions the app reports (kept in
 * "impressions").
 */
package com.bravimex.stubserver;

import static com.bravimex.stubserver.StubApiServer.error;
import static com.bravimex.stubserver.StubApiServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ReaderEndpoints {

    private ReaderEndpoints() {
    }

    static void register(StubApiServer server) {
        Store store = server.store;

        // The article with the user's own progress and reading time on it.
        server.route("GET", "v1/article/{article_id}", true, r -> {
            JsonObject article = article(store, r);
            if (article == null) {
                return error(404, "No article");
            }
            JsonObject view = article.deepCopy();
            view.remove("company_id");
            view.remove("readers");
            view.remove("content_views");
            JsonObject reader = reader(article, r.user);
            view.addProperty("progress", reader == null ? 0 : reader.get("progress").getAsInt());
            view.addProperty("total_duration", reader == null ? 0 : reader.get("duration").getAsInt());
            return ok(view);
        });

        // The latest progress replaces the user's earlier one; the reading time adds up.
        server.route("POST", "v1/article/{article_id}/progress", true, r -> {
            JsonObject article = article(store, r);
            if (article == null) {
                return error(404, "No article");
            }
            JsonObject reader = reader(article, r.user);
            if (reader == null) {
                reader = new JsonObject();
                reader.add("user_id", r.user.get("id"));
                reader.addProperty("duration", 0);
                article.getAsJsonArray("readers").add(reader);
            }
            reader.add("progress", r.json().get("progress"));
            reader.addProperty("duration", reader.get("duration").getAsInt() + r.json().get("duration").getAsInt());
            return ok(new JsonObject());
        });

        server.route("POST", "v1/article/{article_id}/increment-content-view", true, r -> {
            JsonObject article = article(store, r);
            if (article == null) {
                return error(404, "No article");
            }
            article.addProperty("content_views", article.get("content_views").getAsInt() + 1);
            return ok(new JsonObject());
        });

        server.route("POST", "v1/user/settings/reader-mode", true, r -> {
            UserEndpoints.profileOf(store, r.user.get("id").getAsInt())
                    .getAsJsonObject("user_settings").add("reader_mode", r.json());
            return ok(new JsonObject());
        });

        // Each reported impression of one of the user's team's posts is kept, with who saw it.
        server.route("POST", "v1/track/post/impressions", true, r -> {
            for (JsonElement id : r.json().getAsJsonArray("list_of_post_ids")) {
                JsonObject post = store.find("posts", "id", id.getAsInt());
                if (post == null || post.get("company_id").getAsInt() != r.user.get("company_id").getAsInt()) {
                    return error(404, "No post " + id);
                }
            }
            for (JsonElement id : r.json().getAsJsonArray("list_of_post_ids")) {
                JsonObject impression = new JsonObject();
                impression.add("post_id", id);
                impression.add("user_id", r.user.get("id"));
                impression.add("channel", r.json().get("channel"));
                store.list("impressions").add(impression);
            }
            return ok(new JsonObject());
        });
    }

    private static JsonObject article(Store store, StubApiServer.Request r) {
        JsonObject article = store.find("articles", "id", r.path.get("article_id"));
        return article == null || article.get("company_id").getAsInt() != r.user.get("company_id").getAsInt()
                ? null : article;
    }

    private static JsonObject reader(JsonObject article, JsonObject user) {
        for (JsonElement e : article.getAsJsonArray("readers")) {
            if (e.getAsJsonObject().get("user_id").equals(user.get("id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}

/*
 * The stand-in API server's leaderboard endpoints (see StubApiServer). A team's leaderboards are
 * the "leaderboards" of its company (the first is the team's single leaderboard, and its point
 * values are the team's points); "leaderboard_entries" hold each user's score on a leaderboard since
 * its start date, and an "all_time_score" where the user's score of all time differs from it. Ranks
 * follow the scores, highest first; a member of the team without an entry comes last with 0.
 */
package com.bravimex.stubserver;

import static com.bravimex.stubserver.StubApiServer.error;
import static com.bravimex.stubserver.StubApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LeaderboardEndpoints {

    private LeaderboardEndpoints() {
    }

    static void register(StubApiServer server) {
        Store store = server.store;

        // The team's single leaderboard, a page at a time.
        server.route("GET", "v1/leaderboard", true, r -> {
            JsonObject board = firstOf(store, r.user);
            return board == null ? error(404, "No leaderboard")
                    : ok(users(store, board, r.user, r.queryInt("page_num", 1), r.queryInt("results_per_page", 50), true));
        });

        // The signed-in user's shares and click-throughs on the team's leaderboard.
        server.route("GET", "v1/analytics/leader-board", true, r -> {
            JsonObject board = firstOf(store, r.user);
            JsonObject mine = board == null ? null : entryOf(store, board, r.user);
            JsonObject interactions = new JsonObject();
            interactions.addProperty("total_shares", mine != null && mine.has("shares") ? mine.get("shares").getAsInt() : 0);
            interactions.addProperty("total_clickthroughs", mine != null && mine.has("clickthroughs") ? mine.get("clickthroughs").getAsInt() : 0);
            JsonObject body = new JsonObject();
            body.add("social_interactions_data", interactions);
            return ok(body);
        });

        // What each action is worth on the team's leaderboard.
        server.route("GET", "v1/leaderboard/points", true, r -> {
            JsonObject board = firstOf(store, r.user);
            return board == null ? error(404, "No leaderboard") : ok(board.get("points"));
        });

        // All the team's leaderboards, each with its first page of users.
        server.route("GET", "v2/leaderboard", true, r -> {
            List<JsonObject> boards = boardsOf(store, r.user);
            JsonArray objects = new JsonArray();
            for (JsonObject board : boards) {
                JsonObject item = board.get("points").getAsJsonObject().deepCopy();
                item.addProperty("id", board.get("id").getAsInt());
                item.addProperty("name", board.get("name").getAsString());
                item.addProperty("start_date", board.get("start_date").getAsString());
                item.add("users", users(store, board, r.user, 1, 50, true));
                objects.add(item);
            }
            JsonObject body = new JsonObject();
            body.add("objects", objects);
            body.addProperty("page_num", 1);
            body.addProperty("num_results", boards.size());
            return ok(body);
        });

        // One of the team's leaderboards, a page at a time.
        server.route("GET", "v2/leaderboard/{leaderboard_id}", true, r -> {
            JsonObject board = store.find("leaderboards", "id", r.pathInt("leaderboard_id"));
            if (board == null || board.get("company_id").getAsInt() != r.user.get("company_id").getAsInt()) {
                return error(404, "No such leaderboard");
            }
            return ok(users(store, board, r.user, r.queryInt("page_num", 1), 50, r.queryInt("is_current", 1) != 0));
        });
    }

    private static List<JsonObject> boardsOf(Store store, JsonObject user) {
        List<JsonObject> boards = new ArrayList<>();
        for (JsonElement e : store.list("leaderboards")) {
            if (e.getAsJsonObject().get("company_id").getAsInt() == user.get("company_id").getAsInt()) {
                boards.add(e.getAsJsonObject());
            }
        }
        return boards;
    }

    private static JsonObject firstOf(Store store, JsonObject user) {
        List<JsonObject> boards = boardsOf(store, user);
        return boards.isEmpty() ? null : boards.get(0);
    }

    private static JsonObject entryOf(Store store, JsonObject board, JsonObject user) {
        for (JsonObject entry : ranked(store, board, true)) {
            if (entry.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                return entry;
            }
        }
        return null;
    }

    /** The entry's score since the board's start, or of all time. */
    private static double scoreOf(JsonObject entry, boolean current) {
        return entry.get(current || !entry.has("all_time_score") ? "score" : "all_time_score").getAsDouble();
    }

    /** The board's entries, highest score first. */
    private static List<JsonObject> ranked(Store store, JsonObject board, boolean current) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : store.list("leaderboard_entries")) {
            if (e.getAsJsonObject().get("leaderboard_id").getAsInt() == board.get("id").getAsInt()) {
                entries.add(e.getAsJsonObject());
            }
        }
        entries.sort((a, b) -> Double.compare(scoreOf(b, current), scoreOf(a, current)));
        return entries;
    }

    /** A page of the board's ranked users, with the signed-in user's own row. */
    private static JsonObject users(Store store, JsonObject board, JsonObject user, int page, int perPage, boolean current) {
        List<JsonObject> entries = ranked(store, board, current);
        if (entryOf(store, board, user) == null) {
            JsonObject none = new JsonObject();
            none.addProperty("user_id", user.get("id").getAsInt());
            none.addProperty("score", 0);
            entries.add(none);
        }
        JsonArray objects = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < entries.size(); i++) {
            JsonObject row = row(store, entries.get(i), i + 1, current);
            if (i >= (page - 1) * perPage && i < page * perPage) {
                objects.add(row);
            }
            if (row.get("id").getAsInt() == user.get("id").getAsInt()) {
                mine = row;
            }
        }
        JsonObject body = new JsonObject();
        body.add("objects", objects);
        body.addProperty("page_num", page);
        body.add("user", mine);
        body.addProperty("num_results", entries.size());
        return body;
    }

    private static JsonObject row(Store store, JsonObject entry, int rank, boolean current) {
        JsonObject person = store.find("users", "id", entry.get("user_id").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("id", entry.get("user_id").getAsInt());
        row.addProperty("name", person.get("full_name").getAsString());
        row.addProperty("rank", rank);
        row.addProperty("score", scoreOf(entry, current));
        JsonObject image = new JsonObject();
        image.addProperty("avatar", person.has("avatar") ? person.get("avatar").getAsString() : "");
        row.add("profile_image", image);
        return row;
    }
}

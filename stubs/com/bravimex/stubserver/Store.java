/*
 * The stand-in API server's in-memory state (see StubApiServer): the seed data's collections as
 * JSON, plus the sessions handed out at sign-in.
 */
package com.bravimex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final JsonObject data;
    private final Map<String, Integer> sessions = new HashMap<>();
    private int nextId = 1000;

    Store(JsonObject seed) {
        data = seed.deepCopy();
    }

    /** A collection of the seed data, such as "companies", "users" or "posts". */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A number of the seed data, such as "sign_in_attempts". */
    public int number(String name) {
        return data.get(name).getAsInt();
    }

    /** The first item of a collection whose field has the value, or null. */
    public JsonObject find(String name, String field, Object value) {
        for (JsonElement e : list(name)) {
            JsonObject item = e.getAsJsonObject();
            if (item.has(field) && !item.get(field).isJsonNull()
                    && item.get(field).getAsString().equalsIgnoreCase(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    /** The items of a collection that belong to the user (user_id). */
    public List<JsonObject> ofUser(String name, JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    public int nextId() {
        return nextId++;
    }

    /** Opens a session for the user and returns its token. */
    public String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("id").getAsInt());
        return token;
    }

    public void signOut(String token) {
        sessions.remove(token);
    }

    public JsonObject userByToken(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : find("users", "id", id);
    }
}

/*
 * Converts integer lists and model objects to single strings and back. Integer lists become
 * comma-separated text through joinIntoString and are read back through splitToIntList. Model
 * lists and a single User go to and from JSON through one Gson instance that every method shares
 * and that is created lazily on first use. Each JSON reader passes a TypeToken so Gson knows the
 * declared element type.
 */
package com.bravimex.bravimex.sdk.models.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.PostDeferred;
import com.bravimex.bravimex.sdk.models.PostGroup;
import com.bravimex.bravimex.sdk.models.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import timber.log.Timber;

public class PBTypeConverters {
    /**
     * Guards the lazy creation of gson, so concurrent first calls still create only one instance.
     */
    private static final Object lock = new Object();
    private static Gson gson;


    private static Gson getGson() {
        synchronized (lock) {
            if (gson == null) {
                gson = new Gson();
            }
            return gson;
        }
    }


    /**
     * A null string gives an immutable empty list instead of null, unlike splitToIntList, which
     * returns null.
     */
    public static List<Integer> stringToIntList(String str) {
        return str == null ? Collections.<Integer>emptyList() : splitToIntList(str);
    }

    public static String intListToString(List<Integer> values) {
        return joinIntoString(values);
    }

    public static List<PostDeferred> jsonToPostDeferred(String json) {
        // The anonymous TypeToken subclass keeps the generic type List<PostDeferred>, so Gson
        // builds PostDeferred elements instead of generic maps.
        Type listType = new TypeToken<List<PostDeferred>>() {
        }.getType();
        return getGson().fromJson(json, listType);
    }

    public static String postDeferredToJson(List<PostDeferred> posts) {
        return getGson().toJson(posts);
    }

    public static List<Company> jsonToCompanies(String json) {
        Type listType = new TypeToken<List<Company>>() {
        }.getType();
        return getGson().fromJson(json, listType);
    }

    public static String companiesToJson(List<Company> companies) {
        return getGson().toJson(companies);
    }

    public static List<User> jsonToUsers(String json) {
        Type listType = new TypeToken<List<User>>() {
        }.getType();
        return getGson().fromJson(json, listType);
    }

    public static String usersToJson(List<User> users) {
        return getGson().toJson(users);
    }

    public static User jsonToUser(String json) {
        Type type = new TypeToken<User>() {
        }.getType();
        return getGson().fromJson(json, type);
    }

    public static String userToJson(User user) {
        return getGson().toJson(user);
    }

    public static List<PostGroup> jsonToGroups(String json) {
        Type listType = new TypeToken<List<PostGroup>>() {
        }.getType();
        return getGson().fromJson(json, listType);
    }

    public static String groupsToJson(List<PostGroup> users) {
        return getGson().toJson(users);
    }

    /**
     * Splits on commas. For example "1,x,,3" gives [1, 3]: StringTokenizer skips the empty token,
     * and tokens that parseInt rejects, including ones with spaces such as " 2", are logged and
     * dropped.
     */
    public static List<Integer> splitToIntList(String input) {
        if (input == null) {
            return null;
        }
        List<Integer> result = new ArrayList<>();
        StringTokenizer tokenizer = new StringTokenizer(input, ",");
        while (tokenizer.hasMoreElements()) {
            String item = tokenizer.nextToken();
            try {
                result.add(Integer.parseInt(item));
            } catch (NumberFormatException ex) {
                Timber.e(ex,"Malformed integer list");
            }
        }
        return result;
    }

    /**
     * Joins with commas and no spaces, so [1, 2, 3] gives "1,2,3". A null list gives null and an
     * empty list gives an empty string.
     */
    public static String joinIntoString(List<Integer> list) {
        if (list == null) {
            return null;
        }

        final int len = list.size();
        if (len == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(Integer.toString(list.get(i)));
            // Adds a separator between elements but not after the last one.
            if (i < len - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
}

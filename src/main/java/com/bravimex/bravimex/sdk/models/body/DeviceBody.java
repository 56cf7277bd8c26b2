/*
 * Request body that describes the running Android device. The caller supplies model, token and
 * language. The name is built from Build.MANUFACTURER and Build.MODEL while the fields are
 * initialized, and type and test_type are fixed at 1.
 */
package com.bravimex.bravimex.sdk.models.body;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class DeviceBody {
    @SerializedName("type")
    private int type = 1;

    @SerializedName("test_type")
    private int testType = 1;

    /**
     * Field initializers run before the constructor body, and this reads Build directly, not the
     * model argument.
     */
    @SerializedName("name")
    private String name = getDeviceName();

    @SerializedName("model")
    private String model;

    @SerializedName("token")
    private String token;

    @SerializedName("language")
    private String language;

    public DeviceBody(String model, String token, String language) {
        this.model = model;
        this.token = token;
        this.language = language;
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-sensitive prefix check avoids repeating the maker. For example, manufacturer
        // "abc" with model "abc 5" gives "Abc 5", while "abc" with "Z2" gives "Abc Z2".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String s) {
        // Null or empty input returns an empty string instead of failing on charAt(0).
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        // Only the first character changes, so "aBC" becomes "ABC".
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}

/*
 * Gson reads the profile JSON into these fields. Only timezone and userSettings have setters, so
 * they are the only parts other code can change on a profile it holds; the rest stay as read.
 * Missing keys leave the ints at 0 and the objects null.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.bravimex.bravimex.sdk.models.PictureImage;
import com.bravimex.bravimex.sdk.models.UserSettings;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile and settings.
 */
public class UserProfile {

    @SerializedName("id")
    private int id;
    @SerializedName("username")
    private String username;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("role")
    private int role;
    /**
     * Null when the answer has no "user_settings" key. The setter lets a held profile take new
     * settings without fetching it again.
     */
    @SerializedName("user_settings")
    private UserSettings userSettings;
    /**
     * Kept as the server's string; nothing here parses it.
     */
    @SerializedName("created")
    private String created;
    @SerializedName("picture_images")
    private PictureImage pictureImage;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getRole() {
        return role;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public String getCreated() {
        return created;
    }

    public PictureImage getPictureImage() {
        return pictureImage;
    }
}

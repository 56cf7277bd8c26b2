/*
 * Groups the post and the user attached to a notification. Either one is null when its key is
 * missing.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationData implements Serializable{
    @SerializedName("notification_post")
    private NotificationPost post;

    @SerializedName("notification_user")
    private NotificationUser user;

    public NotificationPost getPost() {
        return post;
    }

    public NotificationUser getUser() {
        return user;
    }

    /**
     * Prints the nested objects through their own toString, or "null" where a field is missing.
     */
    @Override
    public String toString() {
        return "NotificationData{" +
                "post=" + post +
                ", user=" + user +
                '}';
    }
}

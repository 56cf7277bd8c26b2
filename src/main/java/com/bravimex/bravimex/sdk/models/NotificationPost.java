/*
 * The post side of a notification: id, title and media image, read by Gson and never changed
 * afterwards.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationPost implements Serializable{
    /**
     * An int, so a missing "id" key reads as 0 and not null, and 0 can't be told apart from a real
     * id of 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * Null when the notification carries no "media_images" object.
     */
    @SerializedName("media_images")
    private MediaImage mediaImage;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public MediaImage getMediaImage() {
        return mediaImage;
    }

    @Override
    public String toString() {
        return "NotificationPost{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", mediaImage=" + mediaImage +
                '}';
    }
}

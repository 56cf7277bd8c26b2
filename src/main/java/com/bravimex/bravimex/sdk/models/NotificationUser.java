/*
 * The user side of a notification: id, full name and picture images, read by Gson and never
 * changed afterwards.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationUser implements Serializable{
    /**
     * A missing "id" key reads as 0, because the field is a primitive int.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("full_name")
    private String fullName;

    /**
     * Null when the JSON has no "picture_images" object.
     */
    @SerializedName("picture_images")
    private PictureImage pictureImage;

    public int getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public PictureImage getPictureImage() {
        return pictureImage;
    }

    @Override
    public String toString() {
        return "NotificationUser{" +
                "id=" + id +
                ", fullName='" + fullName + '\'' +
                ", pictureImage=" + pictureImage +
                '}';
    }
}

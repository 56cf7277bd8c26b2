/*
 * A notification read from JSON: id, type, company, status, text, creation time, and a nested data
 * object with the related post and user. The type and status ints carry @NotificationType and
 * @NotificationStatus on the field, getter and setter. setStatus is the only setter, so status is
 * the one value callers can change locally.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import com.bravimex.bravimex.sdk.constants.NotificationStatus;
import com.bravimex.bravimex.sdk.constants.NotificationType;

import java.io.Serializable;

public class Notification implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("type")
    @NotificationType
    private int type;

    @SerializedName("company_id")
    private int companyId;

    @SerializedName("status")
    @NotificationStatus
    private int status;

    @SerializedName("content")
    private String content;

    /**
     * Kept as the raw string from the server; nothing here parses it.
     */
    @SerializedName("created")
    private String created;

    /**
     * Null when the JSON has no "data" object, so callers must check before reading the post or
     * user.
     */
    @SerializedName("data")
    private NotificationData data;

    public int getId() {
        return id;
    }

    public int getCompanyId() {
        return companyId;
    }

    @NotificationType
    public int getType() {
        return type;
    }

    @NotificationStatus
    public int getStatus() {
        return status;
    }

    /**
     * Changes only this object; nothing here sends the new status to the server.
     */
    public void setStatus(@NotificationStatus int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public NotificationData getData() {
        return data;
    }

    /**
     * Leaves out companyId, and prints data through NotificationData.toString.
     */
    @Override
    public String toString() {
        return "Notification{" +
                "id=" + id +
                ", type=" + type +
                ", status=" + status +
                ", content='" + content + '\'' +
                ", created='" + created + '\'' +
                ", data=" + data +
                '}';
    }
}

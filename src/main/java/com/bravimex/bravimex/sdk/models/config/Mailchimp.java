/*
 * Mailchimp options used by email update settings, with folder id, sender and recipient names,
 * sender email and a numeric status. Every field is nullable.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mailchimp {

    @Expose
    @SerializedName("folder_id")
    public String folderId;

    @Expose
    @SerializedName("to_name")
    public String toName;

    @Expose
    @SerializedName("from_name")
    public String fromName;

    @Expose
    @SerializedName("status")
    public Integer status;

    @Expose
    @SerializedName("from_email")
    public String fromEmail;
}

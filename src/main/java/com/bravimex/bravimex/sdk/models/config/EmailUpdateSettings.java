/*
 * Email update configuration with sender name, reply-to address, an enabled flag, nested Mailchimp
 * options and notification times. Every field is null when its key is missing.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailUpdateSettings {

    @Expose
    @SerializedName("email_update_sender_name")
    public String emailUpdateSenderName;


    @Expose
    @SerializedName("email_update_sender_reply_to")
    public String emailUpdateSenderReplyTo;

    /**
     * This is a boxed Boolean, so null means the key was absent, which is distinct from false.
     */
    @Expose
    @SerializedName("enabled")
    public Boolean enabled;

    @Expose
    @SerializedName("mailchimp")
    public Mailchimp mailchimp;

    @Expose
    @SerializedName("notification_times")
    public NotificationTimes notificationTimes;
}

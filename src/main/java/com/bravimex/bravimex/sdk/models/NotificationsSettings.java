/*
 * Per-user push and email notification switches. Gson maps each flag to its JSON key in both
 * directions, and each has a getter and setter, so an object read from the server can be changed
 * and written back under the same keys. A key missing from the response leaves its flag at false.
 * The setters change only this object and send nothing by themselves.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

public class NotificationsSettings {

    @SerializedName("push_post_commented_enabled")
    private boolean pushPostCommented;

    @SerializedName("push_post_liked_enabled")
    private boolean pushPostLiked;

    /**
     * The field name drops "suggested", but the key keeps it:
     * "push_suggested_post_approved_enabled". The same holds for emailPostApproved, so raw JSON
     * must use the longer keys.
     */
    @SerializedName("push_suggested_post_approved_enabled")
    private boolean pushPostApproved;

    @SerializedName("email_suggested_post_approved_enabled")
    private boolean emailPostApproved;

    /**
     * The key is "is_mobile_device_registered", which has no "_enabled" suffix. Unlike the other
     * six fields it isn't a push or email switch, yet it is still set and written back like one.
     */
    @SerializedName("is_mobile_device_registered")
    private boolean mobileDeviceRegistered;

    @SerializedName("email_post_commented_enabled")
    private boolean emailPostCommented;

    @SerializedName("email_post_liked_enabled")
    private boolean emailPostLiked;

    public boolean isPushPostCommented() {
        return pushPostCommented;
    }

    public void setPushPostCommented(boolean pushPostCommented) {
        this.pushPostCommented = pushPostCommented;
    }

    public boolean isPushPostLiked() {
        return pushPostLiked;
    }

    public void setPushPostLiked(boolean pushPostLiked) {
        this.pushPostLiked = pushPostLiked;
    }

    public boolean isPushPostApproved() {
        return pushPostApproved;
    }

    public void setPushPostApproved(boolean pushPostApproved) {
        this.pushPostApproved = pushPostApproved;
    }

    public boolean isEmailPostApproved() {
        return emailPostApproved;
    }

    public void setEmailPostApproved(boolean emailPostApproved) {
        this.emailPostApproved = emailPostApproved;
    }

    public boolean isMobileDeviceRegistered() {
        return mobileDeviceRegistered;
    }

    /**
     * Changes only the local value; whether the server accepts this flag when it is sent back
     * isn't settled by anything here.
     */
    public void setMobileDeviceRegistered(boolean mobileDeviceRegistered) {
        this.mobileDeviceRegistered = mobileDeviceRegistered;
    }

    public boolean isEmailPostCommented() {
        return emailPostCommented;
    }

    public void setEmailPostCommented(boolean emailPostCommented) {
        this.emailPostCommented = emailPostCommented;
    }

    public boolean isEmailPostLiked() {
        return emailPostLiked;
    }

    public void setEmailPostLiked(boolean emailPostLiked) {
        this.emailPostLiked = emailPostLiked;
    }
}

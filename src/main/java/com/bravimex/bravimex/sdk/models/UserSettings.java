/*
 * Groups a user's settings sections, each bound by Gson to one JSON key and exposed through a
 * getter and setter pair. Any section missing from the JSON stays null, so callers must null-check
 * before reading nested values. Because the class implements Serializable, the nested section
 * types must also be Serializable for Java serialization of this object to succeed.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSettings implements Serializable {

    @SerializedName("post_queue")
    private PostQueueNetworks postQueueNetworks;

    @SerializedName("email_updates")
    private EmailUpdates emailUpdates;

    @SerializedName("leader_board")
    private Leaderboard leaderboard;

    /**
     * UserReaderSettings has no setters, so changing reader preferences means building a new
     * instance and passing it to setReaderMode.
     */
    @SerializedName("reader_mode")
    private UserReaderSettings readerMode;

    @SerializedName("notifications")
    private NotificationsSettings notificationsSettings;

    public PostQueueNetworks getPostQueueNetworks() {
        return postQueueNetworks;
    }

    public void setPostQueueNetworks(PostQueueNetworks postQueueNetworks) {
        this.postQueueNetworks = postQueueNetworks;
    }

    public EmailUpdates getEmailUpdates() {
        return emailUpdates;
    }

    public void setEmailUpdates(EmailUpdates emailUpdates) {
        this.emailUpdates = emailUpdates;
    }

    public Leaderboard getLeaderboard() {
        return leaderboard;
    }

    public void setLeaderboard(Leaderboard leaderboard) {
        this.leaderboard = leaderboard;
    }

    public UserReaderSettings getReaderMode() {
        return readerMode;
    }

    public void setReaderMode(UserReaderSettings readerMode) {
        this.readerMode = readerMode;
    }

    public NotificationsSettings getNotificationsSettings() {
        return notificationsSettings;
    }

    public void setNotificationsSettings(NotificationsSettings notificationsSettings) {
        this.notificationsSettings = notificationsSettings;
    }

}

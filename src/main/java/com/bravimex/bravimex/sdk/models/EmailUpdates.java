/*
 * Five on/off choices for email updates. Gson maps each one to its JSON key in both directions, so
 * an object read from the server can be changed through the setters and written back under the
 * same keys.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class represents email updates settings
 */

public class EmailUpdates implements Serializable {

    /**
     * Keys that are missing from the JSON leave a flag at false, the default for a boolean field.
     * A partial response therefore reads as those updates being switched off.
     */
    @SerializedName("weekly_stats")
    private boolean weeklyStats;
    @SerializedName("automatic_updates")
    private boolean automaticUpdates;
    @SerializedName("suggestions")
    private boolean suggestions;
    @SerializedName("bulk_import")
    private boolean bulkImport;
    @SerializedName("manual_updates")
    private boolean manualUpdates;

    /**
     * Getters use the "is" prefix on the field name, so isSuggestions() and isBulkImport() read
     * oddly but match their fields one to one.
     */
    public boolean isWeeklyStats() {
        return weeklyStats;
    }

    public void setWeeklyStats(boolean weeklyStats) {
        this.weeklyStats = weeklyStats;
    }

    public boolean isAutomaticUpdates() {
        return automaticUpdates;
    }

    /**
     * Setters change only this object; nothing here sends the change anywhere.
     */
    public void setAutomaticUpdates(boolean automaticUpdates) {
        this.automaticUpdates = automaticUpdates;
    }

    public boolean isSuggestions() {
        return suggestions;
    }

    public void setSuggestions(boolean suggestions) {
        this.suggestions = suggestions;
    }

    public boolean isBulkImport() {
        return bulkImport;
    }

    public void setBulkImport(boolean bulkImport) {
        this.bulkImport = bulkImport;
    }

    public boolean isManualUpdates() {
        return manualUpdates;
    }

    public void setManualUpdates(boolean manualUpdates) {
        this.manualUpdates = manualUpdates;
    }
}

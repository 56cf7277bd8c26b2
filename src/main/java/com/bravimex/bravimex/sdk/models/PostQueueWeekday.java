/*
 * Gson fills one boolean for each weekday from the key named after it. A day whose key is missing
 * reads as false, so an empty object means no sharing days at all. Every day has its own getter
 * and setter, and nothing here checks that at least one day is on.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The weekdays a network's post queue shares on.
 */
public class PostQueueWeekday implements Serializable {

    /**
     * The days run from Sunday to Saturday, in the order of the JSON keys.
     */
    @SerializedName("sunday")
    private boolean sunday;
    @SerializedName("monday")
    private boolean monday;
    @SerializedName("tuesday")
    private boolean tuesday;
    @SerializedName("wednesday")
    private boolean wednesday;
    @SerializedName("thursday")
    private boolean thursday;
    @SerializedName("friday")
    private boolean friday;
    @SerializedName("saturday")
    private boolean saturday;

    public boolean isSunday() {
        return sunday;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

    public boolean isMonday() {
        return monday;
    }

    public void setMonday(boolean monday) {
        this.monday = monday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public void setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    public boolean isFriday() {
        return friday;
    }

    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }
}

package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A queue slot's time of day on a 12-hour clock: hour 0 to 11, minute, and ampm 0 for am, 1 for pm.
 */
public class PostQueueTime implements Serializable {

    /**
     * To get a 24-hour value, use hour + 12 * ampm. For example, hour 3 with ampm 1 gives 15, and
     * hour 0 with ampm 1 gives 12.
     */
    @SerializedName("hour")
    private int hour;
    @SerializedName("minute")
    private int minute;
    @SerializedName("ampm")
    private int ampm;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getAmpm() {
        return ampm;
    }

    public void setAmpm(int ampm) {
        this.ampm = ampm;
    }
}

/*
 * Integer lists keyed by the JSON names 3 and 1. Both start empty, so a missing key leaves an
 * empty list.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationTimes {

    @Expose
    @SerializedName("3")
    public List<Integer> three = new ArrayList<>();

    @Expose
    @SerializedName("1")
    public List<Integer> one = new ArrayList<>();

}

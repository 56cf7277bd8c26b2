/*
 * Gson reads the count from the "number" key. Because it is an int, a missing key leaves it at 0.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A post's share count.
 */
public class Shares implements Serializable {

    @SerializedName("number")
    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}

/*
 * Holds a comment count and whether the current user has commented. Both come from JSON and can be
 * changed locally through the setters.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comments implements Serializable {

    @SerializedName("num_results")
    private int number;

    @SerializedName("has_commented")
    private boolean hasCommented;

    /**
     * Named hasCommented() rather than isHasCommented(), so bean-style tools that look for an "is"
     * getter won't find it.
     */
    public boolean hasCommented() {
        return hasCommented;
    }

    public void setHasCommented(boolean hasCommented) {
        this.hasCommented = hasCommented;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}

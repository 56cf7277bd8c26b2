package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A post category (topic). active is whether the explore filters select it; it is kept with the
 * cached categories.
 */
public class Category implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

    @SerializedName("active")
    private boolean active;

    /**
     * A category made here starts inactive. One read from JSON takes active from its "active" key,
     * or false when the key is absent.
     */
    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

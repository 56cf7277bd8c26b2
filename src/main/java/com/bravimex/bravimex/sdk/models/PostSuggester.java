package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The user who suggested a post, from a post's "suggested_by" property.
 */
public class PostSuggester implements Serializable {

    /**
     * 0 when the key is missing, since an int cannot hold null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

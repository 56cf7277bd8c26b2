package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The user who suggested a post, as a suggested post or its properties name them.
 */
public class SuggestedBy implements Serializable {

    /**
     * Public and mutable. It is null when the key is missing.
     */
    @SerializedName("name")
    public String name;
}

package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A followed category's id with its latest posts, as the feed lists them.
 */
public class CategoriesFollowed {

    @SerializedName("id")
    public int id;
    /**
     * Null when the JSON has no "objects" key.
     */
    @SerializedName("objects")
    public List<PBPost> objects;
}

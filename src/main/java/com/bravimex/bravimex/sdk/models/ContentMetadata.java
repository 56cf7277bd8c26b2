/*
 * Word sets and index lists that Gson reads from the content_* keys of a compliance result.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list starts empty, and Gson keeps the field initialisers through the implicit no-arg
 * constructor, so a missing key leaves an empty list and not null.
 */
public class ContentMetadata {
    @SerializedName("content_prohibited_set")
    public List<String> prohibitedSet = new ArrayList<>();

    @SerializedName("content_limited_set")
    public List<String> limitedSet = new ArrayList<>();

    @SerializedName("content_limited_index")
    public List<List<Integer>> limitedIndex  = new ArrayList<>();

    @SerializedName("content_prohibited_index")
    public List<List<Integer>> prohibitedIndex  = new ArrayList<>();
}

/*
 * A compliance result that Gson fills: content, its metadata and a nullable type id.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

public class Compliance {

    public String content;
    @SerializedName("content_metadata")
    public ContentMetadata contentMetadata;
    /**
     * Integer rather than int, so a missing "type_id" leaves null and not 0.
     */
    @SerializedName("type_id")
    public Integer type;
}

/*
 * Two unread counts, one for suggestions and one for imports.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

public class PostUnreads {

    @SerializedName("suggestions")
    public int suggestions;

    @SerializedName("imports")
    public int imports;
}

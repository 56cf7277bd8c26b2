/*
 * Error response that also carries the content_id value, read from JSON into contentId.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;

public class ParseUrlResponse extends ErrorResponse {

    public ParseUrlResponse(int error) {
        super(error);
    }

    @SerializedName("content_id")
    public int contentId;

}

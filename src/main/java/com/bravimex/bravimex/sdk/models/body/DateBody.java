/*
 * Request body that combines a date string and content. The date is stored exactly as passed, with
 * no format check.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

public class DateBody {

    @SerializedName("date")
    private String date;

    @SerializedName("content")
    private String content;

    public DateBody(String date, String content) {
        this.date = date;
        this.content = content;
    }
}

/*
 * Gson-mapped base response holding a success flag and an integer error code.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    public boolean success;

    @SerializedName("error")
    public int error;

}

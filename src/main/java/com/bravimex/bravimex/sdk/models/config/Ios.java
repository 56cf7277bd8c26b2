/*
 * iOS branding values, holding only a tint color string read from tint_color, with no format
 * check.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ios {
    @Expose
    @SerializedName("tint_color")
    public String tintColor;
}

/*
 * Featured-post limit from the config. Because maxNumber is a primitive int, it reads 0 when the
 * key is absent.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeaturedPostsSettings implements Serializable {

    /**
     * Max number of featured posts.
     */
    @SerializedName("max_number")
    public int maxNumber;
}

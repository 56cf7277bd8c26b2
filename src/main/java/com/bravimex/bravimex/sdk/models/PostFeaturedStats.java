/*
 * Carries a single count, read from the num_of_featured_posts key.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

public class PostFeaturedStats {

    @SerializedName("num_of_featured_posts")
    public int featuredPosts;
}

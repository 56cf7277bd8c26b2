package com.bravimex.bravimex.sdk.constants;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values of PostQuery.filters, sent to the posts endpoint as its filter.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({PostFilterBy.ALL_POSTS, PostFilterBy.UNSHARED, PostFilterBy.FEATURED,
        PostFilterBy.BOOKMARK})
public @interface PostFilterBy {
    // Sent to the server as they stand; changing a string changes the request.
    String ALL_POSTS = "all_posts";
    String UNSHARED = "unshared";
    String FEATURED = "featured";
    String BOOKMARK = "bookmark";
}

package com.bravimex.bravimex.sdk.constants;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values of PostQuery.sort, sent to the posts endpoint as its sort order.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({PostSortBy.LATEST, PostSortBy.TOP_PERFORMING})
public @interface PostSortBy {
    // Sent to the server as they stand; changing a string changes the request.
    String LATEST = "latest";
    String TOP_PERFORMING = "top_performing";
}

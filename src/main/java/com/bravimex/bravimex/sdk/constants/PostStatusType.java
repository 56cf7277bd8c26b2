package com.bravimex.bravimex.sdk.constants;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Status of a manager's post: the manager screen's tabs list posts by these values, and
 * "suggested" marks a post suggested by a user.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({PostStatusType.ACTIVE, PostStatusType.FEATURED, PostStatusType.ARCHIVED,
        PostStatusType.PENDING, PostStatusType.SUGGESTED})
public @interface PostStatusType {
    String ACTIVE = "active";
    // Same string as PostFilterBy.FEATURED, but this one is a post's status, not a query filter.
    String FEATURED = "featured";
    String ARCHIVED = "archived";
    String PENDING = "pending";
    String SUGGESTED = "suggested";
}

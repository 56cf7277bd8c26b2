/*
 * Content rules from the config response. Both flags default to false when the JSON omits them,
 * but an explicit JSON null still overwrites them with null.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentSettings {
    @Expose
    @SerializedName("allow_posts_without_networks")
    public Boolean allowPostsWithoutNetworks = false;

    @SerializedName("is_post_editable_default_state")
    public Boolean isPostEditableDefaultState = false;
}

/*
 * Inbox configuration with an enabled flag, limits for each source type and two integer ordering
 * lists.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InboxSettings {

    @Expose
    @SerializedName("enabled")
    public Boolean enabled;

    /**
     * The limits are boxed Integers, so null means no value was sent, which is distinct from a
     * limit of 0.
     */
    @Expose
    @SerializedName("twitter_hashtag_limit")
    public Integer twitterHashtagLimit;

    @Expose
    @SerializedName("rss_feed_limit")
    public Integer rssFeedLimit;

    @Expose
    @SerializedName("twitter_handle_limit")
    public Integer twitterHandleLimit;

    /**
     * Both lists start empty, so a missing key yields an empty list instead of null, but an
     * explicit JSON null still replaces the list with null.
     */
    @Expose
    @SerializedName("folder_sort_order")
    public List<Integer> folderSortOrder = new ArrayList<>();

    @Expose
    @SerializedName("sort_order")
    public List<Integer> sortOrder = new ArrayList<>();

    @Expose
    @SerializedName("youtube_video_limit")
    public Integer youtubeVideoLimit;

    @Expose
    @SerializedName("facebook_page_limit")
    public Integer facebookPageLimit;
}

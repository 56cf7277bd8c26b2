/*
 * A post as a manager sees it. Gson fills the fields from JSON, and toMap builds the request body
 * by hand, so the key names in toMap and in @SerializedName must be kept in step. The lists start
 * empty, and because the no-arg constructor exists Gson keeps those initialisers, so a missing key
 * leaves an empty list. toMap leaves out mediaImage and creator, so these are read from JSON but
 * never sent back by it.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManagerPost implements Serializable {
    @SerializedName("id")
    public Integer id;

    public List<Integer> categories = new ArrayList<>();
    public String media;

    @SerializedName("media_images")
    public MediaImage mediaImage;

    @SerializedName("is_comments_enabled")
    public boolean isCommentsEnabled;

    @SerializedName("is_reactions_enabled")
    public boolean isReactionsEnabled;

    @SerializedName("is_sharing_enabled")
    public boolean isSharingEnabled;

    @SerializedName("should_push_to_slack")
    public boolean shouldPushToSlack;

    public boolean twitter;

    @SerializedName("linkedin")
    public boolean linkedIn;

    public boolean facebook;

    public String start;
    public String expiration;
    public String title;
    public String content;

    @SerializedName("find_final_url")
    public boolean findFinalUrl;

    public Integer type;

    public List<Integer> groups = new ArrayList<>();

    /**
     * Private with no getter, so only Gson and toMap touch it.
     */
    @SerializedName("group_suggestions")
    private List<Integer> groupSuggestions = new ArrayList<>();

    @SerializedName("editable")
    public boolean editable;

    @SerializedName("is_featured")
    public boolean isFeatured;

    @SerializedName("additional_content")
    public String additionalContent;

    @SerializedName("created_by")
    public User creator;

    /**
     * Set only by the one-argument constructor or by Gson. toMap uses it only while id is null.
     */
    @SerializedName("suggested_post_id")
    private Integer suggestedPostId;

    public ManagerPost() { }

    public ManagerPost(Integer suggestedPostId) {
        this.suggestedPostId = suggestedPostId;
    }

    /**
     * Builds a new map on each call. The lists are put in by reference, so changing groups after
     * the call also changes the map's value.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        // A post with an id sends only "id". Otherwise "suggested_post_id" goes in, even when it
        // is null. For example, new ManagerPost(42) with id null gives suggested_post_id=42, and
        // once id is set to 7 the map holds id=7 and no suggested_post_id.
        if (id != null) {
            map.put("id", id);
        } else {
            map.put("suggested_post_id", suggestedPostId);
        }

        map.put("media", media);
        map.put("is_comments_enabled", isCommentsEnabled);
        map.put("is_reactions_enabled", isReactionsEnabled);
        map.put("is_sharing_enabled", isSharingEnabled);
        map.put("should_push_to_slack", shouldPushToSlack);
        map.put("twitter", twitter);
        map.put("linkedin", linkedIn);
        map.put("facebook", facebook);
        map.put("is_featured", isFeatured);
        map.put("find_final_url", findFinalUrl);
        map.put("editable", editable);
        map.put("content", content);
        map.put("title", title);
        map.put("groups", groups);
        map.put("group_suggestions", groupSuggestions);
        map.put("categories", categories);
        // Unlike media, content or start, which go in as null values when unset, "type" is left
        // out of the map entirely while it is null.
        if (type != null) map.put("type", type);
        map.put("additional_content", additionalContent);
        map.put("start", start);
        map.put("expiration", expiration);
        return map;
    }

    /**
     * mediaImage is shown here even though toMap doesn't send it; shouldPushToSlack and creator
     * are not printed.
     */
    @Override
    public String toString() {
        return "ManagerPost{" +
                "id=" + id +
                ", categories=" + categories +
                ", media='" + media + '\'' +
                ", media_images='" + mediaImage + '\'' +
                ", isCommentsEnabled=" + isCommentsEnabled +
                ", isReactionsEnabled=" + isReactionsEnabled +
                ", twitter=" + twitter +
                ", linkedIn=" + linkedIn +
                ", facebook=" + facebook +
                ", start='" + start + '\'' +
                ", expiration='" + expiration + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", findFinalUrl=" + findFinalUrl +
                ", type=" + type +
                ", groups=" + groups +
                ", group_suggestions=" + groupSuggestions +
                ", editable=" + editable +
                ", isFeatured=" + isFeatured +
                ", additionalContent='" + (this.additionalContent == null ? "No html" : this.additionalContent.length()) + '\'' +
                ", isSharingEnabled=" + isSharingEnabled +
                '}';
    }
}

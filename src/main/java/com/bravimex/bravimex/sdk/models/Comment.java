/*
 * Gson fills each field from the JSON key in its SerializedName. Only content, the edited flag and
 * the modified time have setters, so an edit can be applied in place while id, author and creation
 * time stay as read.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a post. modified is the time of the last edit and matters only when edited is
 * true.
 */
public class Comment {

    @SerializedName("id")
    private int id;
    @SerializedName("user")
    private User user;
    @SerializedName("content")
    private String content;
    @SerializedName("is_edited")
    private boolean edited;
    @SerializedName("created")
    private String created;
    @SerializedName("modified")
    private String modified;

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public String getCreated() {
        return created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    /**
     * Two comments are equal when their ids match, whatever their content. An edited copy
     * therefore finds and replaces the original in a list or set. hashCode returns the id so that
     * it agrees with this rule.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Comment)) return false;
        return getId() == ((Comment) o).getId();
    }

    @Override
    public int hashCode() {
        return getId();
    }
}

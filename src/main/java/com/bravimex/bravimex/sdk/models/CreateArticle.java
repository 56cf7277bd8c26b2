/*
 * Request body for creating an article. Gson writes the content, title and content type under the
 * keys given.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateArticle implements Serializable {

    @SerializedName("content")
    public String content;

    @SerializedName("title")
    public String title;

    @SerializedName("content_type")
    public int type;

    /**
     * Leaves out type, so two objects that differ only in content type print the same.
     */
    @Override
    public String toString() {
        return "CreateArticle{" +
                "content='" + content + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}

/*
 * Request body that carries one comment text, which Gson writes under the content key.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

public class CommentBody {

    @SerializedName("content")
    private final String content;

    public CommentBody(String content) {
        this.content = content;
    }
}

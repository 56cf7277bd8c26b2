/*
 * Carries a post snippet, its domain, and whether the title was generated, read from
 * is_title_generated.
 */
package com.bravimex.bravimex.sdk.models.response

import com.google.gson.annotations.SerializedName
import com.bravimex.bravimex.sdk.models.PostSnippet

data class PostSnippetResponse (
        val snippet: PostSnippet,
        val domain: String,
        @SerializedName("is_title_generated") val titleGenerated: Boolean
)

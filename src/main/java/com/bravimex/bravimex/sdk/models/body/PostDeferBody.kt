/*
 * Request body pairing a post and network with a date; Gson writes these, the content with any
 * missing link appended, and a constant channel_id.
 */
package com.bravimex.bravimex.sdk.models.body

import com.google.gson.annotations.SerializedName

class PostDeferBody(
    @SerializedName("date") val date: String,
    @SerializedName("network_id") val network: Int,
    @SerializedName("post_id") val postId: Int,
    content: String?,
    link: String?) {

    // The link is appended to the content unless the content already contains it
    val content: String? = if (link != null && content != null && !content.contains(link)) {
        "$content $link"
    } else {
        content
    }
    /**
     * Private, yet Gson still serializes it, since Gson reads fields reflectively.
     */
    @SerializedName("channel_id") private val channel: Int = 3

    /**
     * Leaves out content and channel.
     */
    override fun toString(): String {
        return "PostDeferBody{" +
                "date='" + date + '\''.toString() +
                ", network=" + network +
                ", post_id=" + postId +
                '}'.toString()
    }
}

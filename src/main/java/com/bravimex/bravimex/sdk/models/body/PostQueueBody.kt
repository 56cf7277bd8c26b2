package com.bravimex.bravimex.sdk.models.body

import com.google.gson.annotations.SerializedName

/**
 * Queue request body; network and postId stay mutable, while isPhoto and channelId are fixed at
 * construction.
 */
class PostQueueBody(
    @SerializedName("network_id") var network: Int,
    @SerializedName("post_id") var postId: Int,
    @SerializedName("is_photo") private val isPhoto: Boolean,
    content: String?,
    link: String?) {

    /**
     * Every queued post is sent with channel_id 3, as in PostDeferBody.
     */
    @SerializedName("channel_id") private val channelId = 3
    // The link is appended to the content unless the content already contains it
    var content: String? = if (link != null && content != null && !content.contains(link)) {
        "$content $link"
    } else {
        content
    }
}

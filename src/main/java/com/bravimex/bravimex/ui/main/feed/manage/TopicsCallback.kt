/*
 * Receives a topic row's open, follow and unfollow actions.
 */
package com.bravimex.bravimex.ui.main.feed.manage

import com.bravimex.bravimex.sdk.models.Topic

interface TopicsCallback {
    fun viewTopic(topic: Topic)
    fun followTopic(topic: Topic)
    fun unFollowTopic(topic: Topic)
}

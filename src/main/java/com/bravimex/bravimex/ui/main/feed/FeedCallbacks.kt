/*
 * Feed callbacks: the post callbacks plus a request to manage topics.
 */
package com.bravimex.bravimex.ui.main.feed

import com.bravimex.bravimex.ui.main.explore.PostCallbacks

interface FeedCallbacks : PostCallbacks  {
    fun manageTopics()
}

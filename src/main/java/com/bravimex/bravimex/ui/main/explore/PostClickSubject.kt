/*
 * Immutable record of one post click with its holder, post and position; timeStamp defaults to
 * creation time in milliseconds for click throttling.
 */
package com.bravimex.bravimex.ui.main.explore

import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.ui.main.explore.vh.PostHolder

data class PostClickSubject(val id: Int,
                            val holder: PostHolder,
                            val post: PBPost,
                            val position: Int = 0,
                            val timeStamp: Long = System.currentTimeMillis())

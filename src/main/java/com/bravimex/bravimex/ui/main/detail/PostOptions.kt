/*
 * Mutable post settings for sharing, comments and an external URL.
 */
package com.bravimex.bravimex.ui.main.detail

data class PostOptions(
    var shareEnabled: Boolean = false,
    var commentsEnabled: Boolean = false,
    var externalUrl: String? = null
)

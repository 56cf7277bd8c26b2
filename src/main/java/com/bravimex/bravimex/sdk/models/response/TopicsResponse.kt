/*
 * Holds the topics under the objects key, empty by default.
 */
package com.bravimex.bravimex.sdk.models.response

import com.bravimex.bravimex.sdk.models.Topic

data class TopicsResponse(val objects: List<Topic> = emptyList())

/*
 * Event payload that wraps exactly one PBPost and nothing else.
 */
package com.bravimex.bravimex.sdk.models.event

import com.bravimex.bravimex.sdk.models.PBPost

data class UpdatePostEvent(val post: PBPost)

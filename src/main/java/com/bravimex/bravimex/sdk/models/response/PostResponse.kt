/*
 * Wraps one nullable post alongside whatever BaseResponse provides.
 */
package com.bravimex.bravimex.sdk.models.response

import com.bravimex.bravimex.sdk.models.PBPost

data class PostResponse(var post: PBPost? = null) : BaseResponse()

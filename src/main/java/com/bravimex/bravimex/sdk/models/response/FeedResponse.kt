/*
 * Feed response model with featured and latest post lists, keyed by their property names. Followed
 * categories are read from categories_followed.
 */
package com.bravimex.bravimex.sdk.models.response

import com.google.gson.annotations.SerializedName
import com.bravimex.bravimex.sdk.models.CategoriesFollowed
import com.bravimex.bravimex.sdk.models.PBPost

data class FeedResponse(val featured: List<PBPost>,
                        val latest: List<PBPost>,
                        @SerializedName("categories_followed") val categories: List<CategoriesFollowed>)

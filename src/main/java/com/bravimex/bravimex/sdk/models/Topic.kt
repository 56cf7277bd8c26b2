/*
 * Holds a Gson-mapped category with its follow state and post count. The follow state is mutable.
 */
package com.bravimex.bravimex.sdk.models

import com.google.gson.annotations.SerializedName

data class Topic(val category: Category,
                 @SerializedName("is_followed") var followed: Boolean,
                 @SerializedName("number_of_posts") val numOfPosts: Int)

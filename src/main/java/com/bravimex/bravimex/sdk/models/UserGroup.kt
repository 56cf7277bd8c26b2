/*
 * Holds a Gson-mapped group with its user count and an is_allowed flag. It also has a checked flag
 * that defaults to false and has no serialized name.
 */
package com.bravimex.bravimex.sdk.models

import com.google.gson.annotations.SerializedName

data class UserGroup(@SerializedName("number_of_users") val users: Int,
                     @SerializedName("is_allowed") val allowed: Boolean,
                     val group: PostGroup,
                     var checked: Boolean = false)

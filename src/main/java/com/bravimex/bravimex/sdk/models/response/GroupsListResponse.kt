/*
 * Response model that maps the JSON objects array to a list of UserGroup.
 */
package com.bravimex.bravimex.sdk.models.response

import com.google.gson.annotations.SerializedName
import com.bravimex.bravimex.sdk.models.UserGroup

data class GroupsListResponse(@SerializedName("objects") val groups: List<UserGroup>)

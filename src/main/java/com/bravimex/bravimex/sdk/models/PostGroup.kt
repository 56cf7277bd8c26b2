/*
 * Gson-mapped post group. parentId is nullable, and id and name use their own names as JSON keys.
 */
package com.bravimex.bravimex.sdk.models

import com.google.gson.annotations.SerializedName

data class PostGroup(

        @SerializedName("parent_id")
        val parentId: Int?,

        var id: Int,
        var name: String
)

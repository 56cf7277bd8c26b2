/*
 * Holds a Gson-mapped list of IDs under sort_order. It is empty when the key is absent.
 */
package com.bravimex.bravimex.sdk.models

import com.google.gson.annotations.SerializedName

data class TopicsOrder(
        @SerializedName("sort_order") val sortOrder: List<Int> = emptyList())

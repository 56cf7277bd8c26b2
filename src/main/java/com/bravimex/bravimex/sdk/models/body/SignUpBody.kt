/*
 * Registration request body; unannotated fields use their Kotlin names as JSON keys.
 */
package com.bravimex.bravimex.sdk.models.body

import com.google.gson.annotations.SerializedName

/**
 * agree defaults to true when omitted.
 */
data class SignUpBody(
		val username: String,
		@SerializedName("first_name") val firstName: String,
		@SerializedName("last_name") val lastName: String,
		val password: String,
		val code: String,
		val timezone: String,
		@SerializedName("company_name") val companyName: String,
		private val agree: Boolean = true)

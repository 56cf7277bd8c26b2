/*
 * Request body with names, password and its confirmation, the last sent as confirm_password.
 */
package com.bravimex.bravimex.sdk.models.body

import com.google.gson.annotations.SerializedName

data class SignUpCheckBody(
		@SerializedName("first_name") val firstName: String,
		@SerializedName("last_name") val lastName: String,
		val password: String,
		@SerializedName("confirm_password") val passwordConfirm: String)

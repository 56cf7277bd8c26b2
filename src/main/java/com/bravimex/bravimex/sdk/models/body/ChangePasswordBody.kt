/*
 * Request body carrying the current, new and confirmation passwords under snake_case JSON keys.
 */
package com.bravimex.bravimex.sdk.models.body

import com.google.gson.annotations.SerializedName

data class ChangePasswordBody(
    @SerializedName("current_password") val password: String,
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("confirm_new_password") val confirmPassword: String = newPassword) {

    /**
     * Uses the new password as the confirmation, so both always match.
     */
    constructor(password: String, newPassword: String) : this(password, newPassword, newPassword)

}

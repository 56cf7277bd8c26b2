/*
 * Gson request body for updating a user, with JSON keys set by @SerializedName. The secondary
 * constructors always set status to 0, and either leave the password pair null or fill it in.
 */
package com.bravimex.bravimex.sdk.models.body

import com.google.gson.annotations.SerializedName
import com.bravimex.bravimex.sdk.models.UserSettings
import com.bravimex.bravimex.sdk.models.response.UserProfile

data class UpdateUserBody(@SerializedName("id") val id: Int,
                          @SerializedName("username") val username: String,
                          @SerializedName("first_name") val firstName: String,
                          @SerializedName("last_name") val lastName: String,
                          @SerializedName("timezone") val timezone: String,
                          @SerializedName("role") val role: Int,
                          @SerializedName("user_settings") val settings: UserSettings,
                          @SerializedName("status") val status: Int,
                          @SerializedName("password") val password: String? = null,
                          @SerializedName("repeat_password") val repeatPassword: String? = null) {

    /**
     * Builds a body without passwords: status is fixed at 0 and both password fields stay null.
     */
    constructor(id: Int, username: String, firstName: String, lastName: String, timezone: String, role: Int, settings: UserSettings): this(id, username, firstName, lastName, timezone, role, settings, 0)
    /**
     * Copies id, names, timezone, role and settings from a UserProfile, sets status to 0 and adds
     * both password strings as given.
     */
    constructor(profile: UserProfile, password: String, repeatPassword: String): this(profile.id, profile.username, profile.firstName, profile.lastName, profile.timezone, profile.role, profile.userSettings, 0, password, repeatPassword)
}

/*
 * Request body holding only the username for a password reset.
 */
package com.bravimex.bravimex.sdk.models.body

data class PasswordResetBody(val username: String)

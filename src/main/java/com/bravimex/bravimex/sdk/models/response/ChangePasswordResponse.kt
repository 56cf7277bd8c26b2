/*
 * Response model holding a single token string from the JSON.
 */
package com.bravimex.bravimex.sdk.models.response

data class ChangePasswordResponse(val token: String)

/*
 * Response with an error code set in the constructor and a mutable, nullable invite.
 */
package com.bravimex.bravimex.sdk.models.response

import com.bravimex.bravimex.sdk.models.Invite

data class InviteResponse(val error: Int) {
    var invite: Invite? = null
}

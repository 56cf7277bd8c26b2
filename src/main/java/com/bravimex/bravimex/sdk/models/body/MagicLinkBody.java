/*
 * Request body that pairs an email string with a numeric company_id. Both are stored as given, and
 * the email is not validated.
 */
package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

public class MagicLinkBody {

    @SerializedName("email")
    private String email;

    @SerializedName("company_id")
    private int companyId;

    public MagicLinkBody(String email, int companyId) {
        this.email = email;
        this.companyId = companyId;
    }
}

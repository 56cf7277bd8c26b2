package com.bravimex.bravimex.sdk.models.body;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying an email address, for looking up the user's companies.
 */
public class EmailBody {

    /**
     * Gson's default settings leave a null email out of the body altogether.
     */
    @SerializedName("email")
    private final String email;

    public EmailBody(String email) {
        this.email = email;
    }
}

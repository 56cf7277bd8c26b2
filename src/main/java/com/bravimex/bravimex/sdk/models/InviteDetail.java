package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * The invited person's name as the invite holds it, used to prefill sign-up.
 */
public class InviteDetail {

    /**
     * Either part is null when the invite omits it.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("surname")
    private String surname;

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }
}

/*
 * Request body that holds a username and a password. It has no annotations, so Gson uses the field
 * names as the JSON keys.
 */
package com.bravimex.bravimex.sdk.models.body;

public class CredentialsBody {

    public final String username;
    public final String password;

    public CredentialsBody(String username, String password) {
        this.username = username;
        this.password = password;
    }
}

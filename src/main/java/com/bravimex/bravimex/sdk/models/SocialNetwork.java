/*
 * Holds one immutable username, and toString prints it inside quotes.
 */
package com.bravimex.bravimex.sdk.models;

public class SocialNetwork {

    public final String username;

    public SocialNetwork(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "SocialNetwork{" +
                "username='" + username + '\'' +
                '}';
    }
}

/*
 * Int constants for the email and team-domain input modes.
 */
package com.bravimex.bravimex.ui.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LoginType {
    int EMAIL = 1;
    int TEAM_DOMAIN = 2;
}

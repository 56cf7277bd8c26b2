package com.bravimex.bravimex.sdk.constants;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How the user signed in, as recorded in PBClientData.authType and sent as the "login_method"
 * analytics property.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({AuthType.SSO, AuthType.GOOGLE})
public @interface AuthType {
    // Changing these strings changes the recorded login_method values.
    String SSO = "SSO";
    String GOOGLE = "Google";
}

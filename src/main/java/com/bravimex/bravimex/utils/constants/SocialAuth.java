package com.bravimex.bravimex.utils.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Sign-in buttons of the branded sign-in screen: 1 Google, 2 SAML, 3 email.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({SocialAuth.GOOGLE, SocialAuth.SAML, SocialAuth.EMAIL})
public @interface SocialAuth {
    // With source retention, only build-time checks use these values; at run time they are plain
    // ints.
    int GOOGLE = 1;
    int SAML = 2;
    int EMAIL = 3;
}

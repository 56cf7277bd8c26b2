package com.bravimex.bravimex.sdk.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Network ids as the API uses them: 1 Twitter, 2 Facebook, 3 LinkedIn, 5 Instagram, 21 the
 * device's own share sheet (any other app).
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({ShareNetwork.TWITTER, ShareNetwork.FACEBOOK, ShareNetwork.LINKEDIN,
        ShareNetwork.INSTAGRAM, ShareNetwork.NATIVE})
public @interface ShareNetwork {
    int TWITTER = 1;
    int FACEBOOK = 2;
    int LINKEDIN = 3;
    // The ids are not contiguous (4 is unused), so they cannot serve as array indexes or a range.
    int INSTAGRAM = 5;
    int NATIVE = 21;
}

package com.bravimex.bravimex.sdk.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A notification's "status" value: 0 and 1 are both unread, 2 is read.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({NotificationStatus.UNSEEN, NotificationStatus.SEEN, NotificationStatus.READ})
public @interface NotificationStatus {
    // UNSEEN and SEEN both mean unread, so an unread check has to compare against READ, not
    // UNSEEN.
    int UNSEEN = 0;
    int SEEN = 1;
    int READ = 2;
}

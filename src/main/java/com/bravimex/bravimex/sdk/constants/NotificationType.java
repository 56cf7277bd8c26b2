package com.bravimex.bravimex.sdk.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a notification's "type" code as the server sends it. The app only carries the code and
 * branches on none of its values, so no values are listed here.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NotificationType {
}

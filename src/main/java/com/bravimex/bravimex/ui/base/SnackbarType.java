package com.bravimex.bravimex.ui.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SnackbarType - Helper to see and determine
 * message type for the Snackbars.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SnackbarType {

    /**
     * Values start at 1, so 0 is not a valid type; callers pass these through the SnackbarType
     * annotation.
     */
    int INFO = 1; // processing
    int ERROR = 2; // something went wrong
    int WARNING = 3;
    int SUCCESS = 4; // completed
}

package com.bravimex.bravimex.utils;

import android.content.pm.PackageManager;

/**
 * Helpers for runtime permission results.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * True when at least one permission was asked for and every one of them was granted. An empty
     * result means the request was cancelled.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }

        // A single denial fails the whole request; for example, {GRANTED, DENIED} gives false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

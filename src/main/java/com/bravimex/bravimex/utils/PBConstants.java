package com.bravimex.bravimex.utils;

/**
 * App-wide constant values.
 */
public final class PBConstants {

    /**
     * Fallback for string preferences that were never written; empty, so callers' isEmpty checks
     * treat a missing value as absent.
     */
    public static final String PB_SHARED_PREFS_DEFAULT_STRING_VALUE = "";

    /**
     * Not instantiable; the class holds only constants.
     */
    private PBConstants() {
    }
}

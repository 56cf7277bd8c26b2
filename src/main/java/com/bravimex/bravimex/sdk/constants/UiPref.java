package com.bravimex.bravimex.sdk.constants;

/**
 * The app theme the user picked, stored as its value string in the "pb_ui_pref_theme" preference.
 */
public enum UiPref {
    /**
     * Saved preferences hold these strings. Changing one makes earlier saved choices fall back to
     * FOLLOW_SYSTEM.
     */
    DAY("day"),
    NIGHT("night"),
    FOLLOW_SYSTEM("follow_system"),
    BATTERY_SAVER("battery_saver");

    private final String value;

    UiPref(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * An unknown or null string gives FOLLOW_SYSTEM, the default when no theme has been saved.
     */
    public static UiPref fromString(String value) {
        for (UiPref pref : values()) {
            // Compared from the constant's side, so a null argument gives false instead of
            // throwing. Matching is case-sensitive.
            if (pref.value.equals(value)) {
                return pref;
            }
        }
        return FOLLOW_SYSTEM;
    }
}

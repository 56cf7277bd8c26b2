// Stand-in for com.zendesk.util.StringUtils of Zendesk's java-common library, which no registry
// here serves. Only the member the app calls.
package com.zendesk.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and a string of only whitespace. */
    public static boolean isEmpty(String string) {
        return string == null || string.trim().length() == 0;
    }
}

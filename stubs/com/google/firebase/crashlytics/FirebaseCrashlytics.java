// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics. firebase-crashlytics 18.4.3 is
// served, but its FirebaseCrashlytics cannot load without firebase-sessions, firebase-installations
// and a newer firebase-common than firebase-iid 20.0.1 takes. Here the custom keys are kept and a
// recorded exception is written to the log with them, instead of being sent to Crashlytics.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, int value) {
        customKeys.put(key, Integer.toString(value));
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    /** A non-fatal exception, logged with the custom keys set so far. */
    public synchronized void recordException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception, keys " + customKeys, throwable);
    }
}

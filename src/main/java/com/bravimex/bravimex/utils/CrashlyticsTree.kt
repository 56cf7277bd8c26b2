/*
 * Sends Timber logs at WARN level and above to Firebase Crashlytics as non-fatal reports; VERBOSE,
 * DEBUG and INFO are dropped. Before each report it sets the priority, tag and message as custom
 * keys, so they appear with the recorded exception.
 */
package com.bravimex.bravimex.utils

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

// Reporting Non-fatal Exceptions
class CrashlyticsTree : Timber.Tree() {
    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority in listOf(Log.VERBOSE, Log.DEBUG, Log.INFO)) return

        // Firebase Crashlytics
        FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
        // A null tag is stored as the literal text "tag".
        FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_TAG, tag ?: "tag")
        FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)

        // A log with no throwable is wrapped in a new Exception that carries the message, so
        // Crashlytics still has an exception to record.
        if (t == null) {
            FirebaseCrashlytics.getInstance().recordException(Exception(message))
        } else {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}

/*
 * Plants a CrashlyticsTree as Timber's only tree. It checks that, of a debug, an info and a
 * warning message, only the warning reaches Robolectric's log under the FirebaseCrashlytics tag,
 * carried as a throwable with that message.
 */
package com.bravimex.bravimex.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CrashlyticsTreeTest {

    @Test
    public void onlyWarningsAndAboveAreRecorded() {
        Timber.uprootAll();
        ShadowLog.clear();
        Timber.plant(new CrashlyticsTree());
        try {
            Timber.d("debug");
            Timber.i("info");
            Timber.w("warned");
            List<ShadowLog.LogItem> recorded = ShadowLog.getLogsForTag("FirebaseCrashlytics");
            assertEquals(1, recorded.size());
            assertEquals("warned", recorded.get(0).throwable.getMessage());
        } finally {
            // Uprooted even on failure so the tree does not log during later tests.
            Timber.uprootAll();
        }
    }
}

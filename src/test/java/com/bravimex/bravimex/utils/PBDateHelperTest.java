/*
 * Checks how PBDateHelper reads API date strings: a relative label for a date made five minutes
 * back, and a UTC time shown as a date and a clock time in the default zone.
 */
package com.bravimex.bravimex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PBDateHelperTest {

    @Test
    public void postCardShowsTimeSinceTheApiDate() {
        Calendar fiveMinutesAgo = Calendar.getInstance();
        fiveMinutesAgo.add(Calendar.MINUTE, -5);

        String created = PBDateHelper.getIsoDateStringFromDate(fiveMinutesAgo);

        assertEquals("5 minutes ago", PBDateHelper.getTimeAgo(created));
    }

    @Test
    public void queueShowsTheUtcApiDateInLocalTime() {
        TimeZone saved = TimeZone.getDefault();
        // In New York, five hours behind UTC on that day, the API's 14:30 shows as 9:30 AM.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals("Mar 05, 2020", PBDateHelper.getPostQueueDate("2020-03-05T14:30:00"));
            assertEquals("9:30 AM", PBDateHelper.getPostQueueTime("2020-03-05T14:30:00"));
        } finally {
            // The default zone is restored so other tests see their own.
            TimeZone.setDefault(saved);
        }
    }
}

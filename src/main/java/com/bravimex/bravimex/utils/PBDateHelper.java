package com.bravimex.bravimex.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the API sends them and as the screens show them.
 *
 * The API's dates are ISO strings in UTC ("2020-03-05T14:30:00"; any fraction or zone suffix after
 * the seconds is ignored); day-only dates ("2020-03-05") are read as local days. Everything shown
 * is in the device's time zone: post cards and comments show the time since ("5 minutes ago"),
 * the queue shows "Mar 05, 2020" and "2:30 PM".
 */
public final class PBDateHelper {

    private static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String API_DAY_FORMAT = "yyyy-MM-dd";
    private static final String QUEUE_DATE_FORMAT = "MMM dd, yyyy";
    private static final String QUEUE_TIME_FORMAT = "h:mm a";

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private PBDateHelper() {
    }

    /**
     * Parses the date with the given pattern into a local calendar. The API pattern
     * (yyyy-MM-dd'T'HH:mm:ss) is read in UTC, any other pattern (a date or time the screen showed)
     * in the device's zone. A string that does not parse gives the current time.
     */
    public static Calendar parseDateString(String date, String format) {
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps month names and digits in English whatever the device locale, so API
        // strings parse.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        // Only the exact API pattern switches to UTC.
        if (API_DATE_FORMAT.equals(format)) {
            dateFormat.setTimeZone(UTC);
        }
        try {
            // A null date makes parse throw NullPointerException, which is caught below like a bad
            // string.
            calendar.setTime(dateFormat.parse(date));
        } catch (ParseException | NullPointerException e) {
            // Keeps the current time.
        }
        return calendar;
    }

    /**
     * The API date as milliseconds since the epoch; 0 when it does not parse.
     */
    public static long getTime(String date) {
        Date parsed = parseApiDate(date);
        // 0 is the start of the epoch, so an unparsable date shows as a date in 1970 in the
        // relative strings.
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * Time since the API date as the post cards show it, in whole minutes: "0 minutes ago",
     * "5 minutes ago", "3 hours ago", "2 days ago", then the date ("Mar 5") for a week or more.
     */
    public static String getTimeAgo(String date) {
        long time = getTime(date);
        // Future times read as "in 5 minutes".
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * The queue's date: "Mar 05, 2020".
     */
    public static String getPostQueueDate(String date) {
        return format(parseApiDate(date), QUEUE_DATE_FORMAT);
    }

    public static String getPostQueueDate(Date date) {
        return format(date, QUEUE_DATE_FORMAT);
    }

    /**
     * The queue's time: "2:30 PM".
     */
    public static String getPostQueueTime(String date) {
        return format(parseApiDate(date), QUEUE_TIME_FORMAT);
    }

    /**
     * A post's start or expiration date as the post editor shows it: "Mar 05, 2020".
     */
    public static String formatPostExpiration(String date) {
        return getPostQueueDate(date);
    }

    /**
     * A start or expiration date picked in the post editor, in the API's form.
     */
    public static String formatPostExpiration(Date date) {
        return formatPostExpirationApi(date);
    }

    /**
     * A start or expiration date in the API's form: "2020-03-05T14:30:00", UTC.
     */
    public static String formatPostExpirationApi(Date date) {
        return toApiString(date);
    }

    /**
     * The calendar's moment in the API's form: "2020-03-05T14:30:00", UTC.
     */
    public static String getIsoDateStringFromDate(Calendar calendar) {
        return toApiString(calendar.getTime());
    }

    /**
     * The time of a timeline entry: "2:30 PM".
     */
    public static String getTimelineTime(String date) {
        return getPostQueueTime(date);
    }

    /**
     * A timeline day header: "Today", "Yesterday", "2 days ago", then the date.
     */
    public static String getTimelineTimeSince(String date) {
        long time = getTime(date);
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS).toString();
    }

    private static String toApiString(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(API_DATE_FORMAT, Locale.US);
        dateFormat.setTimeZone(UTC);
        // A time of 14:30 in a UTC+2 zone is written as "12:30:00" of the same day.
        return dateFormat.format(date);
    }

    private static String format(Date date, String pattern) {
        if (date == null) {
            // A null date, e.g. one that did not parse, shows as empty text.
            return "";
        }
        // No zone is set, so the date is shown in the device's zone.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * A full API date (UTC), or a day-only one (local midnight); null when neither parses.
     */
    private static Date parseApiDate(String date) {
        if (date == null) {
            return null;
        }
        // A new formatter for each call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat(API_DATE_FORMAT, Locale.US);
        dateFormat.setTimeZone(UTC);
        try {
            // parse reads only the prefix it needs, so "2020-03-05T14:30:00.000Z" gives 14:30 UTC
            // and the suffix is dropped.
            return dateFormat.parse(date);
        } catch (ParseException e) {
            try {
                // With no zone set, a day-only string is read as midnight of that day in the
                // device's zone.
                return new SimpleDateFormat(API_DAY_FORMAT, Locale.US).parse(date);
            } catch (ParseException e2) {
                return null;
            }
        }
    }
}

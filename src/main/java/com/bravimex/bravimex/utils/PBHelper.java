package com.bravimex.bravimex.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.utils.constants.TrackEvent;
import com.bravimex.bravimex.utils.constants.TrackScreen;
import com.google.gson.Gson;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Shared helpers: analytics, drawables, JSON, share networks and links in text.
 */
public final class PBHelper {

    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    /**
     * Created on first use, under the class lock in getGson.
     */
    private static Gson gson;

    private PBHelper() {
    }

    /**
     * Sends the event to Segment under the enum's value string; properties may be null.
     */
    public static void logEvent(Context context, TrackEvent event, Properties properties) {
        // The event is recorded under getValue(), so changing an enum value changes the name
        // analytics receives.
        Analytics.with(context).track(event.getValue(), properties);
    }

    /**
     * Records a screen view in Segment under the enum's value string; properties may be null.
     */
    public static void logEvent(Context context, TrackScreen screen, Properties properties) {
        Analytics.with(context).screen(screen.getValue(), properties);
    }

    /**
     * Loads a drawable resource, vectors included.
     */
    public static Drawable drawableFromRes(Context context, @DrawableRes int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    /**
     * One Gson instance with default settings, shared by the app.
     */
    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * The network's name as analytics records it; "Other" for an id that is no share network.
     */
    public static String getNetworkName(@ShareNetwork int networkId) {
        switch (networkId) {
            case ShareNetwork.TWITTER:
                return "Twitter";
            case ShareNetwork.FACEBOOK:
                return "Facebook";
            case ShareNetwork.LINKEDIN:
                return "LinkedIn";
            case ShareNetwork.INSTAGRAM:
                return "Instagram";
            case ShareNetwork.NATIVE:
                return "Native";
            default:
                return "Other";
        }
    }

    /**
     * The small icon of a network; networks without their own icon get the generic share icon.
     */
    @DrawableRes
    public static int getShareDrawableRes(@ShareNetwork int networkId) {
        switch (networkId) {
            case ShareNetwork.TWITTER:
                return R.drawable.share_twitter_20;
            case ShareNetwork.FACEBOOK:
                return R.drawable.share_facebook_20;
            case ShareNetwork.LINKEDIN:
                return R.drawable.share_linkedin_20;
            default:
                return R.drawable.icon_share_small;
        }
    }

    /**
     * The file path behind a content or file uri, or null when it cannot be resolved.
     */
    public static String getPath(Context context, Uri uri) {
        // A file uri carries the path directly, so no provider is queried.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // For media providers, the MediaStore DATA column holds the file path.
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path out, the early return included.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                // missing; it is caught below.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (IllegalArgumentException e) {
            // The provider has no data column.
        }
        return null;
    }

    /**
     * The field's text without leading and trailing whitespace.
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * True when the URL's path ends in an image file extension; the query and fragment are
     * ignored.
     */
    public static boolean isImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        // Opaque URIs such as "mailto:x" have no path.
        if (path == null) {
            return false;
        }
        // Locale.US keeps the lowercasing independent of the device locale, e.g. of the Turkish
        // dotless i.
        path = path.toLowerCase(Locale.US);
        for (String extension : IMAGE_EXTENSIONS) {
            if (path.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the text holds at least one web URL.
     */
    public static boolean containsUrl(String text) {
        // find, not matches: a link anywhere in the text counts.
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text).find();
    }

    /**
     * The first web URL in the text, or "" when there is none.
     */
    public static String extractUrl(String text) {
        List<String> links = findAllLinksInString(text);
        // Empty string rather than null, so callers can check isEmpty.
        return links.isEmpty() ? "" : links.get(0);
    }

    /**
     * Every web URL in the text, in order of appearance; empty for null or link-less text.
     */
    public static List<String> findAllLinksInString(String text) {
        List<String> links = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return links;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            links.add(matcher.group());
        }
        return links;
    }
}

package com.bravimex.bravimex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * Network state and URL helpers.
 */
public final class PBNetworkUtil {

    private PBNetworkUtil() {
    }

    /**
     * True when the device has an active network that is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Connecting counts as available, so a request may still fail while the link comes up.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * The host of the URL without a leading "www.", e.g. "example.com" for
     * "https://www.example.com/a/b"; null when the URL has no host.
     */
    public static String getDomainFromUrl(String url) {
        if (url == null) {
            return null;
        }
        // A string without a scheme, such as "example.com/a", has no host and gives null.
        String host = Uri.parse(url).getHost();
        if (host != null && host.startsWith("www.")) {
            host = host.substring(4);
        }
        return host;
    }
}

package com.bravimex.bravimex.utils.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens links in a Custom Tab, or in whatever app views the link when no installed browser
 * supports Custom Tabs.
 */
public final class CustomTabActivityHelper {

    private CustomTabActivityHelper() {
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        // Null when no browser offers the Custom Tabs service.
        String packageName = CustomTabsClient.getPackageName(activity, null);

        if (packageName == null) {
            // Any app that handles the link may open it, not only a browser. startActivity throws
            // ActivityNotFoundException when no app does.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            // Pinning the package keeps the tab in the browser that offers the service, rather
            // than another handler of the link.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }
}

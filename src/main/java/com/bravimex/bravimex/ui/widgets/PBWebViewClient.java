package com.bravimex.bravimex.ui.widgets;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bravimex.bravimex.utils.customtabs.CustomTabActivityHelper;

/**
 * Web view client for pages the app renders itself (the reader). With openLinksInNewWindow, a
 * tapped link opens in a Custom Tab over the activity instead of replacing the page; otherwise the
 * web view follows it.
 */
public class PBWebViewClient extends WebViewClient {

    private final Activity activity;
    private final boolean openLinksInNewWindow;

    public PBWebViewClient(Activity activity, boolean openLinksInNewWindow) {
        this.activity = activity;
        this.openLinksInNewWindow = openLinksInNewWindow;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!openLinksInNewWindow) {
            // False lets the web view load the URL itself, replacing the current page.
            return false;
        }
        // Uri.parse does not check the URL; a malformed link is handed to the tab as it stands.
        CustomTabActivityHelper.openCustomTab(activity, new CustomTabsIntent.Builder().build(), Uri.parse(url));
        // True stops the web view from loading the URL, so the reader page stays as it is behind
        // the tab.
        return true;
    }
}

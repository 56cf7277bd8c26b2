package com.bravimex.bravimex.ui.widgets;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import timber.log.Timber;

/**
 * Chrome client of the reader's web view: the page's console output goes to the app log, where
 * errors in the reader template's scripts can be seen.
 */
public class PBWebChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Timber.d("%s (%s:%d)", consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber());
        // Returning true marks the message as handled, so the web view does not also log it
        // itself.
        return true;
    }
}

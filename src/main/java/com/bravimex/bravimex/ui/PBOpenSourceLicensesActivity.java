/*
 * Shows the app's bundled open source license page full screen. The base activity's onCreate
 * inflates the layout returned by layoutRes, then this onCreate stretches the window and loads a
 * local HTML asset into that layout's WebView.
 */
package com.bravimex.bravimex.ui;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity;

/**
 * PBOpenSourceLicensesActivity - Activity to display
 * third party open source licenses that the app uses.
 */
public class PBOpenSourceLicensesActivity extends PBBaseActivity {

    /**
     * Points into the APK's assets folder, so the page loads without network access.
     */
    private static final String PATH_TO_PB_OPEN_SOURCE_LIBRARIES_HTML =
            "file:///android_asset/pb_open_source_licenses.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        // Only found because super.onCreate already set the content view from layoutRes; looking
        // it up before that call would return null.
        WebView mWebView = findViewById(R.id.pb_open_source_licenses_content);
        mWebView.loadUrl(PATH_TO_PB_OPEN_SOURCE_LIBRARIES_HTML);
    }

    @Override
    protected int layoutRes() {
        return R.layout.pb_open_source_licenses_activity;
    }
}

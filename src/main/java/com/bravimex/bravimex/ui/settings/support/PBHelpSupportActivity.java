/*
 * Sets up the help screen. After injection, the two fixed links get click handlers at once, while
 * the social media policy row is revealed and wired only when the presenter's callback delivers a
 * link. Subscriptions are cleared when the activity is destroyed.
 */
package com.bravimex.bravimex.ui.settings.support;

import android.view.View;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Help links: the privacy policy, the terms of use and, when the company has one, its social
 * media policy, each opened in a custom tab.
 */
public class PBHelpSupportActivity extends PBBaseActivity {

    private static final String PRIVACY_POLICY_URL = "http://vendor.example/privacy-policy";
    private static final String TERMS_OF_USE_URL = "http://vendor.example/terms-of-use";

    @Inject HelpSupportPresenter presenter;

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        AndroidInjection.inject(this);

        findViewById(R.id.pb_help_privacy_policy).setOnClickListener(v -> launchWebView(PRIVACY_POLICY_URL));
        findViewById(R.id.pb_help_terms_of_use).setOnClickListener(v -> launchWebView(TERMS_OF_USE_URL));

        // Looked up before the request so that the callback can show it; if no link arrives, it
        // keeps the visibility set in the layout.
        View policyView = findViewById(R.id.pb_help_social_media_policy);
        presenter.loadSocialMediaPolicy(url -> {
            policyView.setVisibility(View.VISIBLE);
            policyView.setOnClickListener(v -> launchWebView(url));
        });
    }

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_help_support;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the config request, so a late answer no longer reaches the view.
        presenter.clearSubscriptions();
        super.onDestroy();
    }
}

/*
 * Splash screen that asks the injected presenter where to go next, then opens either the main
 * screen or the login screen and finishes itself so it is not left on the back stack. Injection
 * happens inside hookUpPresenter, before the presenter is started. The presenter's subscriptions
 * are dropped on stop and restarted on resume when none remain.
 */
package com.bravimex.bravimex.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.login.PBLoginActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PBSplashActivity extends PBBaseActivity implements SplashContract.View {

    @Inject SplashPresenter presenter;

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        // The presenter field is null until this call, so injection must come before
        // presenter.startPresenting.
        AndroidInjection.inject(this);
        presenter.startPresenting();
    }

    // SplashContract.View implementation

    @Override
    public void showContentScreen() {
        Intent mainIntent = new Intent(PBSplashActivity.this, PBMainActivity.class);
        // Extras from the launching intent are passed on so the main screen receives whatever the
        // splash was started with; getExtras returns null when there are none, hence the check.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mainIntent.putExtras(extras);
        }
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void showLoginScreen() {
        Intent loginIntent = new Intent(PBSplashActivity.this, PBLoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(loginIntent);
        finish();
    }

    // Lifecycle

    @Override protected int layoutRes() {
        return R.layout.pb_activity_splash;
    }

    @Override
    public void onStop() {
        // Clearing before super.onStop keeps pending network results from navigating after the
        // screen is hidden; onResume then starts the flow again because the composite is empty.
        presenter.clearSubscriptions();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resubscribeIfNeeded();
    }

}

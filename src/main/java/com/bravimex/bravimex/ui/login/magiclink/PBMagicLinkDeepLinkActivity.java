/*
 * Screen opened by a link: it injects its presenter, passes the Intent's data Uri to it and
 * implements the navigation calls the presenter makes back. Each destination starts in a new task
 * with the old one cleared, and then this screen finishes. Every finish clears the presenter's
 * subscriptions first.
 */
package com.bravimex.bravimex.ui.login.magiclink;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.Invite;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.login.PBLoginActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.signup.SignUpActivity;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PBMagicLinkDeepLinkActivity extends PBBaseActivity implements MagicLinkContract.View {
    @Inject
    MagicLinkPresenter presenter;

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_deep_link_progress;
    }

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        // presenter is null until this call, so injection has to come before the Intent is handed
        // over below.
        AndroidInjection.inject(PBMagicLinkDeepLinkActivity.this);

        final Intent intent = getIntent();

        // Without an Intent or a data Uri there is nothing to route, so the screen closes at once.
        if (intent == null || intent.getData() == null) {
            finish();
        } else {
            final Uri magicLinkUri = intent.getData();

            presenter.startPresenting(magicLinkUri);
        }
    }

    @Override
    public void showContentScreen() {
        Intent intent = new Intent(this, PBMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLogin() {
        final Intent loginIntent = new Intent(this, PBLoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);

        finish();
    }

    @Override
    public void showSignUp(Invite invite) {
        // Invites with social sign-in open SocialSignUpActivity, and all others open
        // SignUpActivity. The invite travels under the "DATA_OBJECT" extra, so Invite has to be
        // Parcelable or Serializable.
        Intent signUpIntent = new Intent(this, invite.hasSocial() ? SocialSignUpActivity.class : SignUpActivity.class);
        signUpIntent.putExtra("DATA_OBJECT", invite);
        signUpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(signUpIntent);

        finish();
    }

    @Override
    public void showToast(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finish() {
        // Clearing here cancels any sign-in or invite request still running, whichever path closes
        // the screen, including the presenter's own finish calls.
        presenter.clearSubscriptions();

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.finish();
    }
}

/*
 * Hosts the branded sign-in screen. launch passes CompanySettings as an extra, and hookUpPresenter
 * injects the presenter, hands it those settings and starts listening for sign-in events. The
 * activity implements the view side of the contract: it toggles button visibility, tints the email
 * button, loads images with Glide and opens URLs in a browser. A failed Google sign-in restarts
 * the activity with the same intent plus an error flag, and the new instance shows an error
 * snackbar once and removes the flag. Subscriptions are cleared in onDestroy.
 */
package com.bravimex.bravimex.ui.login.branded;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.CompanySettings;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.ui.interfaces.PBSlideTransitionAnimationActivity;
import com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.utils.constants.SocialAuth;
import com.bravimex.bravimex.utils.glide.GlideApp;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PBBrandedSignInActivity extends PBBaseActivity implements BrandedSignInContract.View, PBSlideTransitionAnimationActivity {

    /**
     * Intent extra key that marks a restart after a failed sign-in.
     */
    private static final String ARG_ERROR = "arg:show_error";
    @BindView(R.id.branded_sign_in_email)
    MaterialButton emailButton;
    @BindView(R.id.branded_sign_in_google)
    GoogleSignInButton googleButton;
    @BindView(R.id.branded_sign_in_saml)
    Button samlButton;
    @BindView(R.id.branded_logo)
    ImageView logoImageView;
    @BindView(R.id.branded_background)
    ImageView backgroundImageView;

    @Inject
    BrandedSignInPresenter presenter;

    public static void launch(@NonNull Activity activity, @NonNull CompanySettings companySettings) {
        Intent intent = new Intent(activity, PBBrandedSignInActivity.class);
        // The DATA_OBJECT key must match the one read in hookUpPresenter, and the settings must be
        // Serializable because they are read back with getSerializableExtra.
        intent.putExtra("DATA_OBJECT", companySettings);
        activity.startActivity(intent);
    }

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        // Injection has to happen before the presenter field is first used below, or it would
        // still be null.
        AndroidInjection.inject(this);

        Intent intent = getIntent();
        // Without settings the presenter has nothing to present, so the screen closes, and the
        // return skips all further setup.
        if (!intent.hasExtra("DATA_OBJECT")) {
            finish();
            return;
        }

        CompanySettings companySettings = (CompanySettings) intent.getSerializableExtra("DATA_OBJECT");
        presenter.startPresenting(companySettings);
        // Listens for the sign-in result for as long as the screen exists, also while the browser
        // covers it.
        presenter.resubscribeIfNeeded();

        if (intent.hasExtra(ARG_ERROR)) {
            boolean showError = intent.getBooleanExtra(ARG_ERROR, false);
            // The flag is removed before the snackbar is shown, so the error appears only once for
            // this intent.
            intent.removeExtra(ARG_ERROR);
            if (showError) {
                showSnackBar(R.string.pb_auth_google_sign_in_failed, SnackbarType.ERROR);
            }
        }
    }

    @Override
    public void enableSocialAuthButton(@SocialAuth int type, boolean enabled) {
        // Types other than the three listed are ignored. EMAIL is the last case, so it needs no
        // break.
        switch (type) {
            case SocialAuth.GOOGLE:
                googleButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
                break;
            case SocialAuth.SAML:
                samlButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
                break;
            case SocialAuth.EMAIL:
                emailButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void applyBranding(@ColorInt int color) {
        // Only the email button takes the company tint.
        emailButton.setBackgroundColor(color);
    }

    @Override
    public void loadCompanyImages(@NonNull String logoUrl, @NonNull String backgroundImageUrl) {
        // DiskCacheStrategy.RESOURCE caches the decoded image on disk, so reopening the screen can
        // skip decoding the download again.
        GlideApp.with(this)
                .load(backgroundImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(backgroundImageView);

        GlideApp.with(this)
                .load(logoUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(logoImageView);
    }

    @Override
    public void startPasswordSignInScreen() {
        startActivity(new Intent(this, PBPasswordSignInActivity.class));
    }

    @Override
    public void launchBrowser(@NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Only launch when a browser can handle the URL
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // If no activity resolves the intent, the call does nothing and shows no message.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void showContentScreen() {
        Intent intent = new Intent(this, PBMainActivity.class);
        // Starts the main screen in a cleared task so the sign-in screens are not left behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showAuthError() {
        // Reusing this activity's own intent carries the DATA_OBJECT settings into the new
        // instance, and finish removes the old one behind a fade.
        Intent intent = getIntent();
        intent.putExtra(ARG_ERROR, true);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @OnClick(R.id.branded_sign_in_saml)
    public void signInSamlClicked() {
        presenter.signInWithSAMLClicked();
    }

    @OnClick(R.id.branded_sign_in_google)
    public void signInGoogleClicked() {
        presenter.signInWithGoogleClicked();
    }

    @OnClick(R.id.branded_sign_in_email)
    public void signInEmailClicked() {
        // The email button opens the password screen directly and does not go through the
        // presenter.
        startPasswordSignInScreen();
    }

    @Override
    public void enterSlideTransition() {
        overridePendingTransition(R.anim.enter_from_right, android.R.anim.fade_out);
    }

    @Override
    public void exitSlideTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.exit_to_right);
    }
    @Override
    protected void onDestroy() {
        // Subscriptions are cleared before the base class tears down, so no RxBus event or pending
        // request reaches this view after it is destroyed.
        presenter.clearSubscriptions();
        super.onDestroy();
    }

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_branded_sign_in;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

}

/*
 * Presents the company-branded sign-in screen. startPresenting(CompanySettings) stores the
 * settings, loads the images, resolves the tint color and sets button visibility, and the click
 * handlers later read those same stored settings, so it must run first. Google sign-in fetches an
 * OAuth URL from an auth service built on the stored environment URL and opens it in a browser,
 * while SAML opens the company's own URL with a query appended. Both record auth state and type in
 * PBClientData before launching. All subscriptions live in one CompositeDisposable that
 * clearSubscriptions empties.
 */
package com.bravimex.bravimex.ui.login.branded;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.client.PBAuthService;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.client.PBRestClient;
import com.bravimex.bravimex.sdk.models.CompanySettings;
import com.bravimex.bravimex.sdk.models.SsoSettings;
import com.bravimex.bravimex.sdk.models.response.OAuthResponse;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.ui.login.magiclink.events.GoogleSignInEvent;
import com.bravimex.bravimex.utils.constants.SocialAuth;
import com.bravimex.bravimex.utils.rx.RxProgressComposer;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class BrandedSignInPresenter implements BrandedSignInContract.Presenter {
    @NonNull
    private final BrandedSignInContract.View view;
    private final PBAuthService pbAuthService;
    private final PBPreferences pbPreferences;
    private CompanySettings companySettings;

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so
     * resubscribeIfNeeded can add to it again afterwards.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    BrandedSignInPresenter(@NonNull BrandedSignInContract.View view,
                           @NonNull PBPreferences pbPreferences) {
        this.view = view;
        // The service is created once, against the environment URL stored in preferences at
        // construction time.
        this.pbAuthService = PBRestClient.createService(PBAuthService.class,
                pbPreferences.getEnvironmentUrl());
        this.pbPreferences = pbPreferences;
    }

    /**
     * The no-argument variant does nothing. The screen is only set up through the CompanySettings
     * overload.
     */
    @Override
    public void startPresenting() {
    }

    @Override
    public void startPresenting(CompanySettings companySettings) {
        this.companySettings = companySettings;
        view.loadCompanyImages(companySettings.getLogo(), companySettings.getSignInBackgroundImage());
        int brandingTintColor;

        try {
            // Color.parseColor throws on a string it cannot parse, for example an empty one, and
            // then the tint color saved in preferences is used instead.
            brandingTintColor = Color.parseColor(companySettings.getTintColor().getColor());
        } catch (Exception e) {
            Timber.e(e, "Invalid Company settings tint color: %s",
                    companySettings.getTintColor().getColor());
            brandingTintColor = Color.parseColor(pbPreferences.getBrandingTintColor());
        }

        view.applyBranding(brandingTintColor);
        enableSsoButtons();
    }

    private void enableSsoButtons() {
        SsoSettings ssoSettings = companySettings.getSsoSettings();
        view.enableSocialAuthButton(SocialAuth.GOOGLE, ssoSettings.isGoogleEnabled());
        // The SAML button shows only when SAML is enabled and a non-empty SAML URL exists, because
        // signInWithSAMLClicked needs that URL. The & evaluates both sides but gives the same
        // result as &&.
        view.enableSocialAuthButton(SocialAuth.SAML, ssoSettings.isSamlEnabled() & (!TextUtils.isEmpty(ssoSettings.getSamlUrl())));
        // Without feature toggles the email button's visibility is not touched here.
        if (companySettings.getFeatureToggles() != null) {
            view.enableSocialAuthButton(SocialAuth.EMAIL, companySettings.getFeatureToggles().isEmailLoginEnabled());
        }
    }

    @Override
    public void signInWithSAMLClicked() {

        String samlUrl = companySettings.getSsoSettings().getSamlUrl();

        // TextUtils.isEmpty is true for both null and empty, so a missing URL makes the click do
        // nothing.
        if (!TextUtils.isEmpty(samlUrl)) {
            samlUrl += "?deep_link=true";
            // Shared client state is set before the browser opens.
            PBClientData.getInstance().authState = 1;
            PBClientData.getInstance().authType = "SSO";
            view.launchBrowser(samlUrl);
        }

    }

    @Override
    public void signInWithGoogleClicked() {

        // The request runs on the provider's schedulers, and the view shows a progress indicator
        // while it is pending.
        Disposable googleOAuthDisposable = pbAuthService.getGoogleOAuthUrl(companySettings.getCompanyId())
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(oAuthUrlResponse -> {
                    // A non-successful response or an empty body both end in the same warning
                    // snackbar as a network error.
                    if (oAuthUrlResponse.isSuccessful() && oAuthUrlResponse.body() != null) {
                        OAuthResponse oAuthResponse = oAuthUrlResponse.body();

                        PBClientData.getInstance().authState = 1;
                        PBClientData.getInstance().authType = "Google";

                        view.launchBrowser(oAuthResponse.url);
                    } else {
                        view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
                });
        // Held so clearSubscriptions also cancels a request still in flight.
        compositeDisposable.add(googleOAuthDisposable);
    }

    @Override
    public void clearSubscriptions() {
        compositeDisposable.clear();
    }

    @Override
    public void resubscribeIfNeeded() {
        // Each call adds one more RxBus subscription, so calling it twice without clearing in
        // between makes a failed event call showAuthError twice.
        subScribeToAuthEvent();
    }

    private void subScribeToAuthEvent(){
        Disposable authEventDisposable = RxBus.getInstance()
                .toObservable(GoogleSignInEvent.class).subscribe(googleAuthEvent -> {
                    // Successful sign-in events are ignored here, and only failures reach the
                    // view.
                    if (!googleAuthEvent.isSuccess()) {
                        view.showAuthError();
                    }

                }, Timber::e);
        compositeDisposable.add(authEventDisposable);
    }
}

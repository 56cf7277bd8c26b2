/*
 * Drives the email-and-password login screen. It fills the email field from the stored sign-in
 * data and enables the next button only when the input format is valid. It runs sign-in,
 * magic-link and password-reset requests through the account repository, and each request's
 * Disposable goes into one CompositeDisposable so clearSubscriptions can cancel them all. A
 * successful sign-in chains into fetchConfigInfo, which stores the config in the PBClientData
 * singleton, logs a login event and opens the content screen. Results reach the user only through
 * the injected view, mostly as snackbars.
 */
package com.bravimex.bravimex.ui.login.password;

import android.text.TextUtils;
import android.util.Patterns;

import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.models.FeatureToggles;
import com.bravimex.bravimex.sdk.models.PBSignInData;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.sdk.rx.FlowableSchedulerProvider;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.constants.TrackEvent;
import com.bravimex.bravimex.utils.rx.RxProgressComposer;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;
import com.segment.analytics.Properties;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import timber.log.Timber;

public class PasswordPresenter implements PasswordContract.Presenter {
    private final PBAccountRepository accountRepository;
    private final PasswordContract.View view;
    private final PBPreferences pbPreferences;
    /**
     * Holds every request subscription made here. It is never replaced, so clearing it leaves it
     * ready for new requests.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    PasswordPresenter(PBAccountRepository accountRepository,
                      PasswordContract.View view,
                      PBPreferences pbPreferences) {
        this.accountRepository = accountRepository;
        this.view = view;
        this.pbPreferences = pbPreferences;
    }

    @Override
    public void startPresenting() {
        // when start presenting, just get email address from auth storage
        String emailAddr = PBSignInData.getInstance().getEmailAddress();
        if (TextUtils.isEmpty(emailAddr)) {
            // if the email address is not set for some reasons, let user input
            view.enableEmailInput(true);
        } else {
            view.setEmailText(emailAddr);
        }
        // Branding is applied on both branches, whether the email came from storage or will be
        // typed in.
        view.applyBranding(pbPreferences.getBrandingTintColor());
    }

    @Override
    public void clearSubscriptions() {
        if (compositeDisposable.size() > 0) {
            // clear() disposes the pending requests but, unlike dispose(), keeps the container
            // usable, so a later nextClicked or sendMagicLink can still add to it.
            compositeDisposable.clear();
        }
    }

    @Override
    public void resubscribeIfNeeded() {
        // do nothing now
    }

    @Override
    public void validateInput(String emailAddr, String password) {
        // An empty field on either side disables the button before the pattern check runs.
        if (TextUtils.isEmpty(emailAddr) || TextUtils.isEmpty(password)) {
            view.enableNextButton(false);
            return;
        }
        // The email must match the platform email pattern and the password needs at least three
        // characters: "ab" keeps the button off, while "abc" turns it on if the email is valid.
        boolean enableButton =
                Patterns.EMAIL_ADDRESS.matcher(emailAddr).matches() && password.length() >= 3;
        view.enableNextButton(enableButton);
    }

    @Override
    public void nextClicked(String emailAddr, String password) {
        // Credentials are sent as given, with no format check here, unlike sendMagicLink and
        // resetPassword.
        Disposable disposable = accountRepository.signInWithCredentials(emailAddr, password)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(authAttempts -> {
                    // Only a successful attempt moves on to config loading, and the content screen
                    // is opened from there rather than here.
                    if (authAttempts.isSuccess()) {
                        fetchConfigInfo();
                    } else {
                        // A failed attempt with a positive attempts count shows a warning, and a
                        // count of zero or less shows the no-retries error instead.
                        if (authAttempts.getAttempts() > 0) {
                            view.showSnackBar(R.string.pb_auth_sign_in_error, SnackbarType.WARNING);
                        } else {
                            view.showSnackBar(R.string.pb_auth_account_no_retries, SnackbarType.ERROR);
                        }
                    }
                }, throwable -> {
                    // A stream error, as distinct from a rejected attempt, is logged and shown as
                    // the default error.
                    Timber.e(throwable);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                });
        compositeDisposable.add(disposable);
    }

    private void fetchConfigInfo() {
        // Config arrives as a Flowable, so this uses the Flowable scheduler provider and shows and
        // hides the progress indicator itself, on subscribe and on terminate.
        Disposable disposable = accountRepository.getConfigInfo()
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(s -> view.showProgressIndicator())
                .doOnTerminate(view::hideProgressIndicator)
                .subscribe(configInfoOptional -> {
                    // An empty optional skips storing config but still logs the login and opens
                    // the content screen.
                    if (!configInfoOptional.isEmpty()) {
                        ConfigInfo configInfo = configInfoOptional.get();

                        //Set leaderboard feature toggle from leaderboard settings
                        FeatureToggles featureToggles = configInfo.getFeatureToggles();
                        // The leaderboard flag is copied from the leaderboard settings into the
                        // toggles and written back before the config is stored, so readers of
                        // PBClientData see the merged value.
                        featureToggles.setLeaderBoardEnabled(configInfo.getLeaderboardSettings().doShowLeaderBoard);
                        configInfo.setFeatureToggles(featureToggles);

                        PBClientData.getInstance().setConfigInfo(configInfo);
                    }
                    Properties properties = new Properties();
                    properties.putValue("login_method", "Email");
                    PBHelper.logEvent(PBApplication.getContext(), TrackEvent.USER_LOGIN, properties);

                    view.showContentScreen();
                }, throwable -> {
                    Timber.e(throwable);
                    // A config failure is only logged, and the user still reaches the content
                    // screen, but no login event is recorded.
                    view.showContentScreen();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void sendMagicLink(String emailAddr) {
        // An empty or malformed address is rejected locally with a warning, and no request is
        // made.
        if (TextUtils.isEmpty(emailAddr)
                || !Patterns.EMAIL_ADDRESS.matcher(emailAddr).matches()) {
            view.showSnackBar(R.string.pb_auth_work_email_empty, SnackbarType.WARNING);
            return;
        }
        Disposable disposable = accountRepository.sendMagicLink(emailAddr)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(success -> {
                    if (success) {
                        view.showMagicLinkSentConfirmation(emailAddr);
                    } else {
                        // On a false result the message depends on the stored sign-in data: with
                        // no stored email the work-email warning shows, otherwise the default
                        // error.
                        if (TextUtils.isEmpty(PBSignInData.getInstance().getEmailAddress())) {
                            view.showSnackBar(R.string.pb_auth_work_email_error, SnackbarType.WARNING);
                        } else {
                            view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                        }
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void resetPassword(String emailAddr) {
        if (TextUtils.isEmpty(emailAddr)
                || !Patterns.EMAIL_ADDRESS.matcher(emailAddr).matches()) {
            // if email address is empty or invalid, a client side error is shown
            view.showSnackBar(R.string.pb_auth_work_email_empty, SnackbarType.WARNING);
            return;
        }
        // The reset request also sends the subdomain held in PBSignInData along with the typed
        // address.
        Disposable disposable = accountRepository.resetPassword(PBSignInData.getInstance().getSubDomain(),
                emailAddr)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(restAPIResponse -> {
                    // The response's error field is compared with HTTP 200, and any other code
                    // shows the default error.
                    if (restAPIResponse.error == HttpURLConnection.HTTP_OK) {
                        view.showSnackBar(R.string.pb_password_resent_sent, SnackbarType.SUCCESS);
                    } else {
                        view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                });
        compositeDisposable.add(disposable);
    }
}

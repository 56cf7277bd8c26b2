/*
 * Handles a link Uri that opened the app and picks a path by its host. For "magic-link-sign-in", a
 * stored token is reused if there is one. Otherwise that host and "oauth2redirect" sign in with
 * the link's encrypted_token, and "user-sign-up" loads an invite from the code and subdomain
 * parameters. Results go back through the view, which opens the next screen or finishes. Each Rx
 * subscription is held in compositeDisposable so that clearSubscriptions can cancel pending work
 * when the view closes.
 */
package com.bravimex.bravimex.ui.login.magiclink;

import android.net.Uri;
import android.text.TextUtils;

import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.client.PBRestClient;
import com.bravimex.bravimex.sdk.models.FeatureToggles;
import com.bravimex.bravimex.sdk.models.Invite;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.sdk.rx.Optional;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.login.magiclink.events.GoogleSignInEvent;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.constants.TrackEvent;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;
import com.segment.analytics.Properties;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class MagicLinkPresenter implements MagicLinkContract.Presenter {
    private final MagicLinkContract.View view;
    private final PBAccountRepository accountRepository;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final PBPreferences pbPreferences;

    @Inject
    MagicLinkPresenter(PBAccountRepository accountRepository, MagicLinkContract.View view, PBPreferences pbPreferences) {
        this.accountRepository = accountRepository;
        this.view = view;
        this.pbPreferences = pbPreferences;
    }

    /**
     * The no-argument entry point does nothing; work starts only from startPresenting(Uri).
     */
    @Override
    public void startPresenting() {
        //no-op
    }

    @Override
    public void resubscribeIfNeeded() {
        //no-op
    }

    @Override
    public void clearSubscriptions() {
        // clear disposes every member but leaves the container usable for later subscriptions,
        // unlike dispose.
        if (compositeDisposable.size() > 0) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void startPresenting(Uri magicLinkUri) {
        // The Uri must not be null, since toString is called on it before anything else.
        Timber.d("Magic Link: %s", magicLinkUri.toString());
        accountRepository.refresh();

        String host = magicLinkUri.getHost();

        // A link with no host, or with a host that matches no case below, leaves the view open
        // with nothing further done.
        if (host == null) return;

        switch (host) {
            case "magic-link-sign-in":
                // A non-empty saved token takes priority: it is handed to PBRestClient and content
                // opens, and any encrypted_token in the link is ignored.
                String accessToken = pbPreferences.getToken();

                if (!TextUtils.isEmpty(accessToken)) {
                    PBRestClient.updateToken(accessToken);
                    view.showContentScreen();
                } else {
                    String encryptedToken = magicLinkUri.getQueryParameter("encrypted_token");

                    if (!TextUtils.isEmpty(encryptedToken)) {
                        signInWithEncryptedToken(encryptedToken);
                    } else {
                        // With neither token, a GoogleSignInEvent(false) is posted only when
                        // authState is 1, and the screen closes either way.
                        if (PBClientData.getInstance().authState == 1) {
                            RxBus.getInstance().send(new GoogleSignInEvent(false));
                        }
                        view.finish();
                    }
                }
                break;

            case "oauth2redirect":
                String encToken = magicLinkUri.getQueryParameter("encrypted_token");

                if (!TextUtils.isEmpty(encToken)) {
                    signInWithEncryptedToken(encToken);
                } else {
                    // With no encrypted_token, authState 1 posts GoogleSignInEvent(false), and
                    // authState 2 logs USER_LOGOUT with logout_method "SLO" and opens login. Every
                    // case ends in finish.
                    int authState = PBClientData.getInstance().authState;

                    if (authState == 1) {
                        RxBus.getInstance().send(new GoogleSignInEvent(false));
                    } else if (authState == 2) {
                        Properties properties = new Properties();
                        properties.putValue("logout_method", "SLO");

                        PBHelper.logEvent(PBApplication.getContext(), TrackEvent.USER_LOGOUT, properties);

                        view.showLogin();
                    }
                    view.finish();
                }
                break;

            case "user-sign-up":
                String code = magicLinkUri.getQueryParameter("code");
                String subdomain = magicLinkUri.getQueryParameter("subdomain");

                // A missing or empty code closes the screen. A missing subdomain is allowed and
                // changes how getInviteDetails fetches.
                if (TextUtils.isEmpty(code)) {
                    view.finish();
                } else {
                    getInviteDetails(code, subdomain);
                }
                break;
        }
    }

    private void signInWithEncryptedToken(String encryptedToken) {
        Disposable disposable = accountRepository.signInWithEncryptedToken(encryptedToken)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .flatMap(isFirstLogin -> {
                    if (isFirstLogin) {
                        return accountRepository.getConfigInfo().toObservable();
                    } else {
                        return Observable.just(new Optional<ConfigInfo>(null));
                    }
                })
                .subscribe(configInfoWrapper -> {
                    if (configInfoWrapper.isEmpty()) {
                        view.finish();
                    } else {
                        ConfigInfo configInfo = configInfoWrapper.get();

                        // The leaderboard flag from the leaderboard settings is copied into the
                        // feature toggles before the config is stored in PBClientData.
                        FeatureToggles featureToggles = configInfo.getFeatureToggles();
                        featureToggles.setLeaderBoardEnabled(configInfo.getLeaderboardSettings().doShowLeaderBoard);
                        configInfo.setFeatureToggles(featureToggles);

                        PBClientData.getInstance().setConfigInfo(configInfo);

                        // The logged login_method falls back to "Magic Link" when PBClientData has
                        // no authType.
                        String authType = PBClientData.getInstance().authType != null
                                ? PBClientData.getInstance().authType : "Magic Link";

                        Properties properties = new Properties();
                        properties.putValue("login_method", authType);

                        PBHelper.logEvent(PBApplication.getContext(), TrackEvent.USER_LOGIN, properties);

                        view.showContentScreen();
                    }
                }, error -> {
                    // Any failure in sign-in or in the config fetch is logged and closes the
                    // screen.
                    Timber.e(error);
                    view.finish();
                });

        compositeDisposable.add(disposable);
    }

    private void getInviteDetails(String code, String subdomain) {
        Disposable disposable;
        // With a subdomain, zip fetches the invite and that subdomain's company settings together
        // and attaches the settings to the invite; a failure in either goes to the error branch.
        // Without a subdomain, only the invite is fetched.
        if (subdomain != null) {
            disposable = Observable.zip(inviteObservable(code, subdomain), accountRepository.getCompanySettings(subdomain),
                    (invite, companySettings) -> {
                        invite.setSettings(companySettings);
                        return invite;
                    })
                    .compose(SchedulerProvider.DEFAULT.applySchedulers())
                    .subscribe(view::showSignUp, error -> {
                        Timber.e(error);
                        view.showToast(R.string.pb_error_invite_link);
                        view.finish();
                    });

        } else {
            disposable = inviteObservable(code, subdomain)
                    .compose(SchedulerProvider.DEFAULT.applySchedulers())
                    .subscribe(view::showSignUp, error -> {
                        Timber.e(error);
                        view.showToast(R.string.pb_error_invite_link);
                        view.finish();
                    });
        }

        compositeDisposable.add(disposable);
    }


    private Observable<Invite> inviteObservable(String code, String subdomain) {
        return accountRepository.getInvite(code, subdomain)
                .flatMap(inviteResponse -> {
                    // Only a response whose getError() is 200 and that carries an invite passes,
                    // and the link's code is set on that invite. Any other response becomes a
                    // RuntimeException, which getInviteDetails turns into a toast and finish.
                    if (inviteResponse.getError() == 200 && inviteResponse.getInvite() != null) {
                        Invite invite = inviteResponse.getInvite();
                        invite.setCode(code);
                        return Observable.just(invite);
                    } else {
                        return Observable.error(RuntimeException::new);
                    }
                });
    }
}

/*
 * Decides where the app goes after launch. With no stored token it routes to login. Otherwise it
 * puts the token on the shared client data; when offline it uses cached config and opens content.
 * When online it resolves the signed-in user, fetches and caches config, and may register the
 * device for notifications before opening content. An empty result or an error clears preferences
 * and goes to login. Every subscription is held in one composite, which the view can clear so the
 * flow can be started again.
 */
package com.bravimex.bravimex.ui.splash;

import android.content.res.Resources;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.models.FeatureToggles;
import com.bravimex.bravimex.sdk.models.PBUser;
import com.bravimex.bravimex.sdk.models.body.DeviceBody;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.sdk.rx.FlowableSchedulerProvider;
import com.bravimex.bravimex.sdk.rx.Optional;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.utils.PBNetworkUtil;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;
import com.zendesk.util.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashPresenter implements SplashContract.Presenter {

    private final PBAccountRepository accountRepository;
    private final SplashContract.View view;
    private final PBPreferences pbPreferences;
    private final BraviMexCache pbCache;

    /**
     * Completed subscriptions stay in this composite until cleared, so its size is zero only
     * before the first start or after clearSubscriptions; resubscribeIfNeeded relies on that.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject public SplashPresenter(PBAccountRepository accountRepository, SplashContract.View view,
                                   PBPreferences pbPreferences, BraviMexCache pbCache) {
        this.accountRepository = accountRepository;
        this.view = view;
        this.pbPreferences = pbPreferences;
        this.pbCache = pbCache;
    }

    // Presenter implementation

    @Override
    public void startPresenting() {
        String token = pbPreferences.getToken();
        // A missing or empty token means there is no session, so login is shown without any
        // network call.
        if (StringUtils.isEmpty(token)) {
            view.showLoginScreen();
        } else {
            refreshUserDetails(token);
        }
    }

    // PRIVATE METHODS

    private void refreshUserDetails(String token) {
        // Set before both branches, so the offline path also leaves the client data holding the
        // token.
        PBClientData.getInstance().setToken(token);
        if (!PBNetworkUtil.isNetworkAvailable(PBApplication.getContext())) {
            // Offline: the last cached config is used as it is, and content opens without checking
            // the user.
            PBClientData.getInstance().setConfigInfo(pbCache.getConfigInfo());
            view.showContentScreen();
            return;
        }

        // Resolves a user, or refreshes it from the server if the sign-in source completes empty
        // (the deferred refresh is only subscribed in that case). It then fetches config only when
        // the result is true and maps false to an empty Optional.
        Disposable disposable = accountRepository.getSignInUser()
                .flatMap(new Function<PBUser, Flowable<Boolean>>() {
                    @Override
                    public Flowable<Boolean> apply(@NonNull PBUser user) throws Exception {
                        // A null user or an id of -1 counts as no usable user, so the server
                        // refresh decides the result; otherwise the user is cached and counts as
                        // refreshed.
                        if (user == null || user.getId() == -1) {
                            return accountRepository.refreshUserInfo();
                        }

                        pbCache.cacheUser(user);
                        return Flowable.just(true);
                    }
                })
                .switchIfEmpty(Flowable.defer(() -> accountRepository.refreshUserInfo()))
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .flatMap(refreshed -> refreshed ? accountRepository.getConfigInfo(true) : Flowable.just(new Optional<ConfigInfo>(null)))
                .subscribe(optional -> {
                    // Empty means the refresh returned false or no config came back. For example,
                    // refresh emits false, which becomes Optional(null), which leads to login.
                    if (optional.isEmpty()) {
                        // Both the client data and the preferences are cleared, which drops the
                        // stored token, so the next start goes straight to login.
                        PBClientData.clear();
                        pbPreferences.clear();
                        view.showLoginScreen();
                    } else {
                        ConfigInfo configInfo = optional.get();
                        FeatureToggles featureToggles = configInfo.getFeatureToggles();
                        // The leaderboard flag from the leaderboard settings is copied into the
                        // feature toggles before the config is stored and cached.
                        featureToggles.setLeaderBoardEnabled(configInfo.getLeaderboardSettings().doShowLeaderBoard);
                        configInfo.setFeatureToggles(featureToggles);

                        PBClientData.getInstance().setConfigInfo(configInfo);
                        pbCache.cacheBrandSettings(configInfo.brandedSettings);
                        pbCache.cacheConfigInfo(configInfo);

                        // With notifications on, content is shown only when registration
                        // terminates; otherwise it is shown immediately.
                        if (featureToggles.isNotificationsEnabled()) {
                            registerDevice();
                        } else {
                            view.showContentScreen();
                        }
                    }

                }, throwable -> {
                    // Any error in the chain, including network failures, is logged; preferences
                    // are cleared and login is shown.
                    Timber.e(throwable);
                    pbPreferences.clear();
                    view.showLoginScreen();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Builds the device body from the model name, the Firebase token and the system locale string.
     */
    private void registerDevice() {
        DeviceBody body = new DeviceBody(Build.MODEL,
                FirebaseInstanceId.getInstance().getToken(),
                Resources.getSystem().getConfiguration().locale.toString());

        // doOnTerminate opens content whether registration succeeds or fails; only a true result
        // records the device as registered.
        Disposable disposable = accountRepository.registerDevice(body)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnTerminate(view::showContentScreen)
                .subscribe(registered -> {
                    if (registered) {
                        pbPreferences.setHasRegisteredDevice(true);
                    }
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    @Override
    public void clearSubscriptions() {
        // clear disposes every held subscription and empties the composite, which lets
        // resubscribeIfNeeded start again.
        if (compositeDisposable.size() > 0) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void resubscribeIfNeeded() {
        // Restarts only when nothing is held. A flow that has completed stays in the composite, so
        // resuming after completion does not repeat it.
        if (compositeDisposable.size() == 0) {
            startPresenting();
        }
    }
}

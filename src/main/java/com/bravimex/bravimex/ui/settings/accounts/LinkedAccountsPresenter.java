/*
 * Each request (load, link, unlink) runs on the schedulers from SchedulerProvider with the view's
 * progress indicator. Each one adds its disposable to a single shared CompositeDisposable, whose
 * size is the only state the presenter keeps. A load reports the three networks in a fixed order,
 * an unlink updates one row without a reload, and a link hands off to the browser. Any failure is
 * logged and shown as the same warning snackbar.
 */
package com.bravimex.bravimex.ui.settings.accounts;

import android.text.TextUtils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.SocialNetwork;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.rx.RxProgressComposer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for the linked accounts screen: lists the Twitter, Facebook and LinkedIn accounts,
 * links one through the network's page in the browser, and unlinks one.
 */
public class LinkedAccountsPresenter implements LinkedAccountsContract.Presenter {

    private final LinkedAccountsContract.View view;
    private final PBAccountRepository accountRepository;

    /**
     * Its size tells resubscribeIfNeeded whether the list has to be loaded again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    LinkedAccountsPresenter(LinkedAccountsContract.View view, PBAccountRepository accountRepository) {
        this.view = view;
        this.accountRepository = accountRepository;
    }

    @Override
    public void startPresenting() {
        Disposable disposable = accountRepository.getSocialNetworks()
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(response -> {
                    // The order of these calls sets the order of the rows, since the activity
                    // appends a row the first time it sees a network: Twitter, Facebook, LinkedIn.
                    view.showNetwork(ShareNetwork.TWITTER, username(response.twitter));
                    view.showNetwork(ShareNetwork.FACEBOOK, username(response.facebook));
                    view.showNetwork(ShareNetwork.LINKEDIN, username(response.linkedin));
                }, e -> {
                    Timber.e(e);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
                });
        // Disposables are not removed when a request completes, so the size stays above zero after
        // the first request until clearSubscriptions runs.
        compositeDisposable.add(disposable);
    }

    private String username(SocialNetwork network) {
        // A null entry in the response counts as no linked account, and a present entry passes its
        // username on as is, even when that is null.
        return network == null ? null : network.username;
    }

    @Override
    public void linkClicked(@ShareNetwork int network) {
        // Linking finishes on the network's page; the list is loaded again on return.
        Disposable disposable = accountRepository.linkNetwork(network)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(response -> {
                    // TextUtils.isEmpty covers both a null and a zero-length URL, so a response
                    // without a URL is reported as an error instead of opening the browser.
                    if (!TextUtils.isEmpty(response.url)) view.launchBrowser(response.url);
                    else view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
                }, e -> {
                    Timber.e(e);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void unlinkClicked(@ShareNetwork int network) {
        Disposable disposable = accountRepository.unlinkNetwork(network)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(success -> {
                    // On success only this row changes: showNetwork with null hides the username
                    // and turns the button back to link, with no reload of the list.
                    if (success) view.showNetwork(network, null);
                    else view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
                }, e -> {
                    Timber.e(e);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void resubscribeIfNeeded() {
        // Subscriptions are cleared when the screen stops, as it does while a network's page is
        // open, so the list is loaded again on return.
        if (compositeDisposable.size() == 0) startPresenting();
    }

    @Override
    public void clearSubscriptions() {
        // clear disposes every held request and empties the set, which stays usable afterwards, so
        // the next resubscribeIfNeeded reloads the list.
        if (compositeDisposable.size() > 0) compositeDisposable.clear();
    }
}

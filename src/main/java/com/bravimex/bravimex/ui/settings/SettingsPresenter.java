package com.bravimex.bravimex.ui.settings;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.PBUser;
import com.bravimex.bravimex.sdk.rx.FlowableSchedulerProvider;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.rx.RxProgressComposer;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for the settings screen: shows the signed-in user, switches between the user's teams
 * and signs out.
 */
public class SettingsPresenter implements SettingsContract.Presenter {

    private final PBAccountRepository accountRepository;
    private final SettingsContract.View view;
    private final PBPreferences pbPreferences;
    private final BraviMexCache pbCache;

    /**
     * clear(), not dispose(), empties this, so it stays usable after the screen stops. Its size
     * tells resubscribeIfNeeded whether to read the user again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Set only by showUser. switchTeamClicked and companySelected read it, so they need a user to
     * have been shown first.
     */
    private PBUser user;

    @Inject
    SettingsPresenter(PBAccountRepository accountRepository, SettingsContract.View view,
                      PBPreferences pbPreferences, BraviMexCache pbCache) {
        this.accountRepository = accountRepository;
        this.view = view;
        this.pbPreferences = pbPreferences;
        this.pbCache = pbCache;
    }

    @Override
    public void startPresenting() {
        // The cached user is shown when there is one; otherwise the stored one is read.
        PBUser cachedUser = pbCache.getUser();
        if (cachedUser != null) {
            showUser(cachedUser);
            return;
        }
        // Reached only with no cached user. An error is logged and nothing is shown.
        Disposable disposable = accountRepository.getSignInUser()
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(this::showUser, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void showUser(PBUser user) {
        this.user = user;
        view.showUser(user);
        // Switching only makes sense with more than one team.
        view.showSwitchTeam(user.getCompanies() != null && user.getCompanies().size() > 1);
    }

    /**
     * Passes the current company id so the chooser can mark that row.
     */
    @Override
    public void switchTeamClicked() {
        view.showTeamChooser(user.getCompanies(), user.getCompanyId());
    }

    @Override
    public void companySelected(Company company) {
        // Picking the current team again changes nothing.
        if (company.id == user.getCompanyId()) return;

        // The progress indicator is bound to the view while the switch runs. A false result and an
        // error both end in the same warning.
        Disposable disposable = accountRepository.switchCompany(company.id)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(success -> {
                    if (success) {
                        // The config is the old team's; the start-up flow loads the new one.
                        PBClientData.getInstance().setConfigInfo(null);
                        view.restart();
                    } else {
                        view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
                    }
                }, e -> {
                    Timber.e(e);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void signOutClicked() {
        Disposable disposable = accountRepository.signOut()
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(oAuthResponse -> {
                    // A null or empty url means there is no browser step, so the client data and
                    // preferences are cleared here before the login screen opens.
                    if (oAuthResponse.url == null || oAuthResponse.url.isEmpty()) {
                        PBClientData.clear();
                        pbPreferences.clear();
                        view.showLoginScreen();
                    } else {
                        // The sign-out ends in the browser (single log-out); its redirect back
                        // to the app opens the login screen.
                        PBClientData.getInstance().authState = 2;
                        view.launchBrowser(oAuthResponse.url);
                    }
                }, e -> {
                    Timber.e(e);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void resubscribeIfNeeded() {
        // Shows the user again on return, so an edited name is seen; a read still under way is
        // left to finish.
        if (compositeDisposable.size() == 0) startPresenting();
    }

    @Override
    public void clearSubscriptions() {
        // Clearing disposes every pending call, so a switch or sign-out still running delivers
        // nothing to the view. The container can still take new work afterwards.
        if (compositeDisposable.size() > 0) compositeDisposable.clear();
    }
}

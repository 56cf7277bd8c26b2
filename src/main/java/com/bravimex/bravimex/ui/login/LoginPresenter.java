/*
 * Drives the login screen: it holds the current input mode, validates what the user types, and
 * turns a submitted email or team domain into either a branded sign-in launch or a team chooser.
 * Requests go through an API service built from the stored environment URL, and that service is
 * rebuilt when the user picks another environment from a chooser opened by repeated header taps.
 * Every request's disposable is held in one composite so clearSubscriptions can cancel work still
 * running. Results are written into the shared sign-in data singleton and preferences before the
 * view is told to move on.
 */
package com.bravimex.bravimex.ui.login;

import android.text.TextUtils;
import android.util.Patterns;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.client.PBApiService;
import com.bravimex.bravimex.sdk.client.PBRestClient;
import com.bravimex.bravimex.sdk.client.exception.HttpFailureException;
import com.bravimex.bravimex.sdk.constants.EnvironmentHelper;
import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.CompanySettings;
import com.bravimex.bravimex.sdk.models.Environment;
import com.bravimex.bravimex.sdk.models.PBSignInData;
import com.bravimex.bravimex.sdk.models.body.EmailBody;
import com.bravimex.bravimex.sdk.models.response.UserCompaniesResponse;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.rx.RxProgressComposer;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * presenter for the Login screen
 */

public class LoginPresenter implements LoginContract.Presenter {

    private final LoginContract.View view;

    /**
     * Holds every in-flight request and is cleared when the screen stops, so no callback reaches
     * the view afterwards.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final PBPreferences pbPreferences;
    /**
     * Not final because environmentSelected replaces it with a service for the newly chosen base
     * URL.
     */
    private PBApiService pbAuthService;

    /**
     * Built the first time the chooser opens and then reused, so the Custom entry keeps the URL it
     * had at that moment.
     */
    private List<Environment> environments = new ArrayList<>();

    @LoginType private int loginType = LoginType.EMAIL;

    /**
     * Counts header taps toward opening the environment chooser.
     */
    private Click click = new Click();

    @Inject
    LoginPresenter(LoginContract.View view, PBPreferences pbPreferences) {
        this.view = view;
        this.pbPreferences = pbPreferences;
        // Requests go to whatever environment URL is stored at construction time.
        pbAuthService = PBRestClient.createService(PBApiService.class, pbPreferences.getEnvironmentUrl());
    }

    @Override public void startPresenting() {
        // set input type
        view.setViewState(loginType);
    }

    @Override public void clearSubscriptions() {
        // clear disposes the held subscriptions but leaves the composite usable for later
        // requests, unlike dispose.
        if (compositeDisposable.size() > 0) {
            compositeDisposable.clear();
        }
    }

    /**
     * Called from the activity's onStart, so the stored tint is reapplied each time the screen
     * comes back.
     */
    @Override public void resubscribeIfNeeded() {
        // apply branding color
        view.applyBrandingTint(pbPreferences.getBrandingTintColor());
    }

    @Override public void switchViewClicked() {
        // Toggles between the two modes; the view resets its inputs on each switch.
        loginType = loginType == LoginType.EMAIL ? LoginType.TEAM_DOMAIN : LoginType.EMAIL;
        view.setViewState(loginType);
    }

    @Override public void validateEmail(String email) {
        // Uses Android's built-in email pattern, so the next button follows the match on every
        // keystroke.
        boolean isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        view.enableNextButton(isValid);
    }

    @Override public void validateTeamDomain(String domain) {
        // Valid only when the fixed domain suffix is present and something remains once every
        // occurrence of it is removed; for example, the suffix alone leaves an empty name and
        // disables the button.
        if (domain.contains(".teamhub.example")) {
            String teamDomain = domain.replace(".teamhub.example", "");
            view.enableNextButton((!TextUtils.isEmpty(teamDomain) && teamDomain.length() >= 1));
        } else {
            view.enableNextButton(false);
        }
    }

    @Override public void nextClicked(String email, String teamDomain) {
        if (loginType == LoginType.EMAIL) {
            submitEmail(email);
        } else {
            // Strips the suffix so only the team name is sent, and blanks the stored email so an
            // earlier email attempt is not carried into this team-domain sign-in.
            teamDomain = teamDomain.replace(".teamhub.example", "");
            PBSignInData.getInstance().setEmailAddress("");
            submitTeamDomain(teamDomain);
        }
    }

    @Override public void companySelected(Company company) {
        // Called when a team is picked in the chooser after an email search matched several
        // companies; it continues as a team-domain lookup.
        submitTeamDomain(company.subdomain);
    }

    private void switchEnvironmentTriggered() {
        String environmentUrl = pbPreferences.getEnvironmentUrl();

        // Four fixed environments plus a Custom entry; the list is only built while empty.
        if (environments.isEmpty()) {
            Environment env = new Environment("Production", "https://app.teamhub.example/api/");
            environments.add(env);

            env = new Environment("Stage", "https://app.teamhub-stage.example/api/");
            environments.add(env);

            env = new Environment("Stage Europe", "https://app.teamhub-stage-eu.example/api/");
            environments.add(env);

            env = new Environment("Development", "https://app.teamhub-dev.example/api/");
            environments.add(env);

            // getCustomUrl gives the Custom entry the current URL when it is not one of the fixed
            // ones.
            env = new Environment("Custom", getCustomUrl(environmentUrl));
            environments.add(env);
        }

        // The first entry whose URL equals the stored one wins, defaulting to 0. A stored custom
        // URL selects index 4, while a stored Production URL matches index 0 first, even though
        // Custom then carries the same URL.
        int currentSelectedPosition = 0;
        for (Environment environment : environments) {
            if (environment.getUrl().equals(environmentUrl)) {
                currentSelectedPosition = environments.indexOf(environment);
                break;
            }
        }

        view.showEnvironmentChooser(environments, currentSelectedPosition);
    }

    private String getCustomUrl(String envUrl) {
        // Any of the four known URLs, or an empty one, maps to the Production URL, and any other
        // value is returned unchanged. A null argument would throw in the string switch.
        switch (envUrl) {
            case "https://app.teamhub-stage-eu.example/api/":
            case "https://app.teamhub-stage.example/api/":
            case "https://app.teamhub.example/api/":
            case "https://app.teamhub-dev.example/api/":
                envUrl = "https://app.teamhub.example/api/";
                break;
            default:
                if (TextUtils.isEmpty(envUrl)) {
                    envUrl = "https://app.teamhub.example/api/";
                }
                break;
        }
        return envUrl;
    }

    @Override
    public void imageHeaderClicked() {
        click.number += 1;

        // The eighth tap opens the chooser and restarts the count, so the next eight taps are
        // counted afresh and the sixteenth tap opens it again.
        if (click.number >= 8) {
            click.number = 0;
            click.timeStamp = 0;
            switchEnvironmentTriggered();
        }
    }

    @Override
    public void environmentSelected(Environment environment) {
        String url = pbPreferences.getEnvironmentUrl();
        // Writes only when the chosen URL is non-empty and differs from the stored one, so
        // reselecting the current environment changes nothing. The service is then rebuilt so
        // later requests use the new base URL.
        if (!TextUtils.isEmpty(environment.getUrl()) && (TextUtils.isEmpty(url) || !url.equals(environment.getUrl()))) {
            pbPreferences.setEnvironmentUrl(environment.getUrl());

            pbAuthService = PBRestClient.createService(PBApiService.class, environment.getUrl());
        }
    }

    private void submitEmail(String email) {

        // First asks which companies the email belongs to, then flatMaps into one of three
        // outcomes: settings, a company list or an error.
        Disposable d = pbAuthService.searchUserCompany(new EmailBody(email))
                .flatMap(response -> {
                    // Failures are turned into HttpFailureException and handled in onError.
                    if (response.isSuccessful() && response.body() != null) {
                        List<Company> companies = response.body().getCompanies();
                        if (companies != null && !companies.isEmpty()) {
                            // The email is stored only after at least one company matched.
                            PBSignInData.getInstance().setEmailAddress(email);
                            if (companies.size() == 1) {
                                Company company = companies.get(0);
                                PBSignInData.getInstance().setCompanyId(company.id);
                                String url = pbPreferences.getEnvironmentUrl();
                                // The helper returns a format string whose placeholder is filled
                                // with the company subdomain.
                                String searchSubDomainUrl = EnvironmentHelper.getSubDomainUrl(url, null);
                                searchSubDomainUrl = String.format(searchSubDomainUrl, company.subdomain);

                                // With exactly one company the settings are fetched straight away,
                                // skipping the chooser.
                                return pbAuthService.searchSubDomainDirect(searchSubDomainUrl);
                            } else {
                                // Several companies are wrapped so subscribe can tell them apart
                                // from settings.
                                return Observable.just(new UserCompaniesResponse(companies));
                            }
                        } else {
                            // onError shows the work-email error for this HttpFailureException.
                            return Observable.error(new HttpFailureException());
                        }
                    } else {
                        return Observable.error(new HttpFailureException());
                    }
                })
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(response -> {
                    // The flatMap's logic above ensures we get only 2 different objects here:
                    // - a CompanySettings (user had only 1 company)
                    // - a UserCompaniesResponse (if user has more than 1 company)
                    if (response instanceof CompanySettings) {
                        // Single-company path: store the id, subdomain and branding tint, then
                        // open the branded sign-in screen.
                        CompanySettings companySettings = (CompanySettings) response;
                        PBSignInData.getInstance().setCompanyId(companySettings.getCompanyId());
                        PBSignInData.getInstance().setSubDomain(companySettings.getSubDomain());
                        pbPreferences.updateBrandingTintColor(companySettings.getTintColor().getColor());
                        view.startBrandedSignInScreen(companySettings);
                    } else if (response instanceof UserCompaniesResponse) {
                        UserCompaniesResponse userCompaniesResponse = (UserCompaniesResponse) response;
                        // The user picks a team there, and the choice comes back through
                        // companySelected.
                        view.showTeamChooserFragment(userCompaniesResponse.getCompanies());
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    // Failed or empty search results arrive here as HttpFailureException and show
                    // the work-email warning; network and other errors show the generic error.
                    if (throwable instanceof HttpFailureException) {
                        view.showSnackBar(R.string.pb_auth_work_email_error, SnackbarType.WARNING);
                    } else {
                        view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                    }
                });

        compositeDisposable.add(d);
    }

    private void submitTeamDomain(String domain) {

        // The helper's format string for the stored environment is filled with the team name, and
        // the resulting URL is queried for company settings.
        Disposable d = pbAuthService.searchSubDomain(String.format(EnvironmentHelper.getSubDomainUrl(pbPreferences.getEnvironmentUrl(), domain), domain))
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(response -> {
                    // A non-successful or empty response is shown as the team-domain warning
                    // rather than as an error.
                    if (response.isSuccessful() && response.body() != null) {
                        CompanySettings companySettings = response.body();
                        // Same storage and launch steps as the single-company path of submitEmail.
                        PBSignInData.getInstance().setCompanyId(companySettings.getCompanyId());
                        PBSignInData.getInstance().setSubDomain(companySettings.getSubDomain());
                        pbPreferences.updateBrandingTintColor(companySettings.getTintColor().getColor());
                        view.startBrandedSignInScreen(companySettings);
                    } else {
                        view.showSnackBar(R.string.pb_auth_team_domain_error, SnackbarType.WARNING);
                    }
                }, throwable -> {
                    view.hideProgressIndicator();
                    Timber.e(throwable);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                });

        // Added so clearSubscriptions can cancel the request if the screen stops first.
        compositeDisposable.add(d);
    }

    /**
     * Tap state for the header image, reset after the eighth tap.
     */
    static class Click {
        int number;
        long timeStamp;
    }

}

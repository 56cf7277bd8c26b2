/*
 * Pairs the login screen's view and presenter interfaces: the view forwards user input to the
 * presenter, which answers by switching the input mode, toggling the next button, or opening the
 * sign-in, team or environment screens.
 */
package com.bravimex.bravimex.ui.login;

import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.CompanySettings;
import com.bravimex.bravimex.sdk.models.Environment;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import java.util.List;

/**
 * Login contract
 */
public interface LoginContract {

    interface View extends BaseView {

        /**
         * Takes one of the LoginType values to choose which input is shown.
         */
        void setViewState(@LoginType int viewType);

        void applyBrandingTint(String brandingTintColor);

        void enableNextButton(boolean enabled);

        void startBrandedSignInScreen(CompanySettings companySettings);

        void showTeamChooserFragment(List<Company> companies);

        /**
         * The selected argument is an index into the environments list.
         */
        void showEnvironmentChooser(List<Environment> environments, int selected);

    }

    interface Presenter extends BasePresenter {

        void switchViewClicked();

        void validateEmail(String email);

        void validateTeamDomain(String teamDomain);

        void nextClicked(String email, String domain);

        void companySelected(Company company);

        void imageHeaderClicked();

        void environmentSelected(Environment environment);
    }
}

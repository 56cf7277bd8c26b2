/*
 * The presenter reports the user, whether team switching is offered, the team list and where to go
 * next; the view forwards the switch, pick and sign-out clicks.
 */
package com.bravimex.bravimex.ui.settings;

import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.PBUser;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import java.util.List;

/**
 * Settings shows who is signed in and into which team, switches team and signs out.
 */
public interface SettingsContract {
    interface View extends BaseView {
        void showUser(PBUser user);

        void showSwitchTeam(boolean visible);

        /**
         * companyId is the id of the current team, which the chooser marks in the list.
         */
        void showTeamChooser(List<Company> companies, int companyId);

        void restart();

        void showLoginScreen();

        void launchBrowser(String url);
    }

    interface Presenter extends BasePresenter {
        void switchTeamClicked();

        void companySelected(Company company);

        void signOutClicked();
    }
}

/*
 * Builds the settings menu once the base activity is hooked up. The presenter is injected, the
 * header and switch-team views are found, ten rows get click handlers and then the presenter
 * starts. Seven rows open another screen through open. Theme shows a dialog, and switching team
 * and signing out go to the presenter. The view methods below are how results come back to this
 * screen. Presenter subscriptions are cleared in onStop and restored in onResume.
 */
package com.bravimex.bravimex.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.PBUser;
import com.bravimex.bravimex.ui.PBOpenSourceLicensesActivity;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.login.PBLoginActivity;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsActivity;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsActivity;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordActivity;
import com.bravimex.bravimex.ui.settings.profile.EditProfileActivity;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsActivity;
import com.bravimex.bravimex.ui.settings.support.PBHelpSupportActivity;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * The settings menu: the user and team on top, then the settings screens, the theme, switching
 * team, help, the open-source licences and sign-out.
 */
public class SettingsActivity extends PBBaseActivity implements SettingsContract.View {

    @Inject SettingsPresenter presenter;

    private TextView nameView;
    private TextView teamView;
    private View switchTeamView;

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        // This fills presenter before any click handler or startPresenting can use it.
        AndroidInjection.inject(this);

        nameView = findViewById(R.id.pb_settings_name);
        teamView = findViewById(R.id.pb_settings_team);
        // Kept in a field because showSwitchTeam changes its visibility later.
        switchTeamView = findViewById(R.id.pb_settings_switch_team);

        findViewById(R.id.pb_settings_edit_profile).setOnClickListener(v -> open(EditProfileActivity.class));
        findViewById(R.id.pb_settings_linked_accounts).setOnClickListener(v -> open(LinkedAccountsActivity.class));
        findViewById(R.id.pb_settings_queue).setOnClickListener(v -> open(QueueSettingsActivity.class));
        findViewById(R.id.pb_settings_notifications).setOnClickListener(v -> open(NotificationSettingsActivity.class));
        findViewById(R.id.pb_settings_change_password).setOnClickListener(v -> open(ChangePasswordActivity.class));
        findViewById(R.id.pb_settings_theme).setOnClickListener(v -> {
            // A new dialog is made on every tap. Its tag is read before it has been added, so it
            // is shown with a null tag.
            ThemeSettingDialogFragment fragment = new ThemeSettingDialogFragment();
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        });
        switchTeamView.setOnClickListener(v -> presenter.switchTeamClicked());
        findViewById(R.id.pb_settings_help).setOnClickListener(v -> open(PBHelpSupportActivity.class));
        findViewById(R.id.pb_settings_licenses).setOnClickListener(v -> open(PBOpenSourceLicensesActivity.class));
        findViewById(R.id.pb_settings_sign_out).setOnClickListener(v -> presenter.signOutClicked());

        // This runs last, so the views the presenter fills have already been found.
        presenter.startPresenting();
    }

    /**
     * Starts the given activity on top of this one, with no extras.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    // SettingsContract.View implementation

    @Override
    public void showUser(PBUser user) {
        // The name string resource takes the first and last name as its two format arguments.
        nameView.setText(getString(R.string.pb_settings_user_name, user.getFirstName(), user.getLastName()));
        teamView.setText(user.getCompany());
    }

    @Override
    public void showSwitchTeam(boolean visible) {
        // GONE is used rather than INVISIBLE, so a hidden row takes up no space.
        switchTeamView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTeamChooser(List<Company> companies, int companyId) {
        // The chosen company goes back to the presenter through this callback.
        SwitchTeamFragment fragment = SwitchTeamFragment.newInstance(companies, companyId, company -> presenter.companySelected(company));
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    @Override
    public void restart() {
        // The back stack belongs to the old team, so it is dropped; the splash screen loads the
        // new team's user and config before showing its content.
        Intent intent = new Intent(this, PBSplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoginScreen() {
        Intent intent = new Intent(this, PBLoginActivity.class);
        // Clearing the task leaves the login screen as the only activity, so Back can't return to
        // settings.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void launchBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With the browsable category, only activities that accept links from a browser match.
        // When none resolves, the link is ignored and nothing happens.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    // Lifecycle

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_settings;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public void onStop() {
        // Subscriptions are cleared before the base onStop runs. onResume calls
        // resubscribeIfNeeded, so coming back to the screen restores what is dropped here.
        presenter.clearSubscriptions();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resubscribeIfNeeded();
    }
}

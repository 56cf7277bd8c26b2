/*
 * Hosts the login screen: it binds the inputs and buttons, forwards every text change, tap and
 * keyboard action to the injected presenter, and carries out the presenter's answers. Those
 * answers switch the visible input, tint the buttons, or open the branded sign-in screen or a
 * chooser dialog. The presenter is injected in hookUpPresenter, reapplies branding in onStart and
 * drops its running requests in onStop. Validation in each input's listeners alone decides whether
 * the next button, and so the keyboard's Done action, can submit.
 */
package com.bravimex.bravimex.ui.login;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.CompanySettings;
import com.bravimex.bravimex.sdk.models.Environment;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.custom.PBTeamDomainEditText;
import com.bravimex.bravimex.ui.login.branded.PBBrandedSignInActivity;
import com.bravimex.bravimex.ui.login.teams.PBTeamsListFragment;
import com.bravimex.bravimex.ui.settings.SwitchTeamFragment;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * Login activity
 */

public class PBLoginActivity extends PBBaseActivity implements LoginContract.View {

    @BindView(R.id.pb_login_image)
    ImageView imgHeader;

    @BindView(R.id.pb_login_navigation_btn)
    Button navigationBtn;

    @BindView(R.id.pb_login_email_input)
    EditText emailInput;

    @BindView(R.id.pb_login_team_name_input)
    PBTeamDomainEditText domainEditText;

    @BindView(R.id.pb_login_switch_email_team)
    Button switchButton;

    @BindView(R.id.pb_login_email_team_header)
    TextView header;

    /**
     * Set by injection in hookUpPresenter and null before that.
     */
    @Inject LoginPresenter presenter;

    @Override protected int layoutRes() {
        return R.layout.pb_activity_login;
    }

    @Override public void hookUpPresenter() {
        // Injection must come first, since presenter is still null until this line runs.
        AndroidInjection.inject(this);

        presenter.startPresenting();
    }

    @Override protected void onStart() {
        super.onStart();

        // Reapplies the stored branding tint each time the screen becomes visible.
        presenter.resubscribeIfNeeded();
    }

    @Override protected void onStop() {
        super.onStop();

        // Presenter clears its subscriptions.
        presenter.clearSubscriptions();
    }

    /**
     * Runs on focus changes as well as edits, so entering or leaving the field re-validates it.
     */
    @OnFocusChange(R.id.pb_login_email_input)
    @OnTextChanged(R.id.pb_login_email_input)
    public void onEmailTextChanged() {
        // An empty field keeps its hint at the top start, while typed text is centred.
        if (TextUtils.isEmpty(emailInput.getText())) {
            emailInput.setGravity(Gravity.START | Gravity.TOP);
        } else {
            emailInput.setGravity(Gravity.CENTER);
        }

        String email = emailInput.getText().toString();
        presenter.validateEmail(email);
    }

    @OnFocusChange(R.id.pb_login_team_name_input)
    @OnTextChanged(R.id.pb_login_team_name_input)
    public void onTeamNameTextChanged() {
        if (TextUtils.isEmpty(domainEditText.getText())) {
            domainEditText.setGravity(Gravity.START | Gravity.TOP);
            // Disables next at once for an empty field, ahead of the presenter's suffix check,
            // which also rejects it.
            navigationBtn.setEnabled(false);
        } else {
            domainEditText.setGravity(Gravity.CENTER);
        }

        String domain = domainEditText.getText().toString();
        presenter.validateTeamDomain(domain);
    }

    @OnClick(R.id.pb_login_switch_email_team)
    public void switchViewClicked() {
        presenter.switchViewClicked();
    }

    /**
     * The keyboard's Done key submits only when validation has enabled the next button; returning
     * false leaves the event unconsumed.
     */
    @OnEditorAction({R.id.pb_login_email_input, R.id.pb_login_team_name_input})
    boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (navigationBtn.isEnabled()) {
                nextClicked();
            }
        }
        return false;
    }

    @OnClick(R.id.pb_login_navigation_btn)
    public void nextClicked() {
        // Both inputs are passed, and the presenter uses whichever matches its current mode.
        // Clearing focus afterwards fires the focus handlers, which re-validate.
        presenter.nextClicked(emailInput.getText().toString(), domainEditText.getText().toString());
        emailInput.clearFocus();
        domainEditText.clearFocus();
    }

    @Override public void setViewState(@LoginType int viewType) {
        if (viewType == LoginType.EMAIL) {
            switchButton.setText(R.string.pb_auth_use_team_domain);
            domainEditText.setVisibility(android.view.View.GONE);
            // Setting the text fires the text-change handler, which re-validates and so disables
            // next for the empty field.
            emailInput.setText("");
            emailInput.setVisibility(android.view.View.VISIBLE);
            header.setText(R.string.pb_auth_work_email);
            imgHeader.setImageResource(R.drawable.ic_mail_closed);
        } else {
            switchButton.setText(R.string.pb_auth_use_email);
            emailInput.setVisibility(android.view.View.GONE);
            domainEditText.clearText();
            domainEditText.setVisibility(android.view.View.VISIBLE);
            header.setText(R.string.pb_auth_team_domain);
            imgHeader.setImageResource(R.drawable.ic_team);
        }
    }

    @Override
    public void applyBrandingTint(String color) {
        // Color.parseColor throws IllegalArgumentException if the stored string is not a colour it
        // can parse.
        int brandingTintColor = Color.parseColor(color);

        switchButton.setTextColor(brandingTintColor);

        // States are matched in order: the first set needs state_enabled, and the empty set
        // matches anything else, so a disabled button shows light grey.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}, // enabled
                        new int[]{} // disabled
                },
                new int[] {
                        brandingTintColor, // enabled
                        Color.LTGRAY // disabled
                }
        );
        navigationBtn.setTextColor(colorStateList);
    }

    @Override public void enableNextButton(boolean enabled) {
        navigationBtn.setEnabled(enabled);
    }

    @Override public void startBrandedSignInScreen(CompanySettings companySettings) {
        PBBrandedSignInActivity.launch(this, companySettings);
    }

    @Override
    public void showTeamChooserFragment(List<Company> companies) {
        // Not cancelable, so the dialog stays until a team is picked, and that pick goes to
        // companySelected.
        PBTeamsListFragment fragment = PBTeamsListFragment.newInstance(companies, company -> presenter.companySelected(company));
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    @Override
    public void showEnvironmentChooser(List<Environment> environments, int selected) {
        // Selecting an entry hands it to environmentSelected, which switches the API base URL.
        SwitchTeamFragment fragment = SwitchTeamFragment.newInstance(environments, selected, environment -> presenter.environmentSelected(environment));
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    @OnClick(R.id.pb_login_image)
    public void imageHeaderClicked() {
        // The presenter counts these taps, and the eighth opens the environment chooser.
        presenter.imageHeaderClicked();
    }
}

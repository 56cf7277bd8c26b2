/*
 * Password sign-in screen, acting as the view half of PasswordContract with a PasswordPresenter
 * supplied by Dagger. Every edit or focus change in the email or password field realigns that
 * field's text and sends both trimmed values to presenter.validateInput, whose answer comes back
 * through enableNextButton. Taps on Next, magic link and reset password forward the field values
 * to the presenter. The presenter then calls back to brand the button, show the confirmation
 * dialog or open the main screen. A keyboard watcher swaps the description area and the bottom
 * options as the soft keyboard opens and closes.
 */
package com.bravimex.bravimex.ui.login.password;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.custom.SoftKeyboardStateWatcher;
import com.bravimex.bravimex.ui.interfaces.PBSlideTransitionAnimationActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.utils.PBViewUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PBPasswordSignInActivity extends PBBaseActivity
    implements PasswordContract.View, PBSlideTransitionAnimationActivity {

    /**
     * Package-visible so the Dagger members injector can assign it; it stays null until
     * hookUpPresenter runs AndroidInjection.inject.
     */
    @Inject PasswordPresenter presenter;

    @BindView(R.id.pb_login_navigation_btn) Button navigationBtn;
    @BindView(R.id.pb_login_magic_link_btn) Button sendMagicLinkBtn;
    @BindView(R.id.pb_login_email_input) EditText emailInput;
    @BindView(R.id.pb_login_password_input) EditText passwordInput;

    @BindView(R.id.activityRoot) View activityRootView;
    @BindView(R.id.description_container) View descriptionsContainer;
    @BindView(R.id.bottom_options_container) View bottomOptionsContainer;

    @Override
    public void enableNextButton(boolean isEnabled) {
        navigationBtn.setEnabled(isEnabled);
    }

    @Override
    public void enableEmailInput(boolean isEnabled) {
        emailInput.setEnabled(isEnabled);
    }

    @Override
    public void setEmailText(String email) {
        emailInput.setText(email);
    }

    @Override
    public void applyBranding(String hexColor) {
        int brandingColor = Color.parseColor(hexColor);

        // State sets are matched in order and the empty set matches any state, so an enabled
        // button gets the brand color and a disabled one light gray. Color.parseColor throws
        // IllegalArgumentException if hexColor is not a color string it understands.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[] {android.R.attr.state_enabled} , new int[] {}}, new int[]{brandingColor,  Color.LTGRAY});
        navigationBtn.setTextColor(colorStateList);
    }

    @Override
    public void showMagicLinkSentConfirmation(String emailAddress) {
        MagicLinkConfirmationFragment f = MagicLinkConfirmationFragment.newInstance(emailAddress);
        f.show(getSupportFragmentManager(), f.getTag());
    }

    @Override
    public void showContentScreen() {

        Intent intent = new Intent(this, PBMainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so the main screen becomes
        // its root and Back cannot return to sign-in; finish then ends this activity as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }



    /**
     * Runs on each text change and on both gaining and losing focus. An empty field is aligned
     * start-top and a non-empty one centered, so typing the first character centers the text and
     * deleting the last moves it back.
     */
    @OnFocusChange(R.id.pb_login_email_input)
    @OnTextChanged(value = R.id.pb_login_email_input, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onEmailTextChanged() {

        if (TextUtils.isEmpty(emailInput.getText())) {
            emailInput.setGravity(Gravity.START | Gravity.TOP);
        } else {
            emailInput.setGravity(Gravity.CENTER);
        }

        final String email = emailInput.getText().toString().trim();
        final String password = passwordInput.getText().toString().trim();

        // Both values are trimmed first, so a password made only of spaces reaches the presenter
        // as empty.
        presenter.validateInput(email, password);
    }

    /**
     * Same handling for the password field; a change in either field re-validates the pair.
     */
    @OnFocusChange(R.id.pb_login_password_input)
    @OnTextChanged(value = R.id.pb_login_password_input, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPasswordTextChanged() {

        if (TextUtils.isEmpty(passwordInput.getText())) {
            passwordInput.setGravity(Gravity.START | Gravity.TOP);
        } else {
            passwordInput.setGravity(Gravity.CENTER);
        }

        final String email = emailInput.getText().toString().trim();
        final String password = passwordInput.getText().toString().trim();

        presenter.validateInput(email, password);
    }

    @OnEditorAction(R.id.pb_login_password_input)
    boolean onEditorAction(int actionId) {

        // Done on the keyboard acts like tapping Next, but only while the button is enabled.
        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs.
        if(actionId == EditorInfo.IME_ACTION_DONE && navigationBtn.isEnabled()) {
            nextClicked();
        }
        return false;
    }

    @OnClick(R.id.pb_login_navigation_btn)
    public void nextClicked() {
        presenter.nextClicked(emailInput.getText().toString(), passwordInput.getText().toString()) ;

        // Clearing the password right after handing it over also fires onPasswordTextChanged,
        // which re-validates with an empty password.
        passwordInput.setText("");

        // Dropping focus on both fields fires their focus handlers, so validation runs once more
        // before the keyboard is hidden.
        emailInput.clearFocus();
        passwordInput.clearFocus();

        PBViewUtils.hideIme(emailInput);
        PBViewUtils.hideIme(passwordInput);
    }

    /**
     * The button and the pb_magic_link view both route to this handler.
     */
    @OnClick({R.id.pb_login_magic_link_btn, R.id.pb_magic_link})
    public void sendMagicLinkClicked() {
        presenter.sendMagicLink(emailInput.getText().toString().trim());
    }

    @OnClick(R.id.pb_reset_password)
    public void resetPasswordClicked() {
        presenter.resetPassword(emailInput.getText().toString().trim());
    }

    @Override
    protected int layoutRes() { return R.layout.pb_activity_password_sign_in ; }

    @Override
    protected boolean showHomeAsUp() { return true ; }

    /**
     * The presenter only exists after inject, so startPresenting must follow it; the keyboard
     * watcher is set up last, on activityRootView.
     */
    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        AndroidInjection.inject(this);

        presenter.startPresenting();

        observeKeyboard();
    }

    @Override
    public void enterSlideTransition() {
        overridePendingTransition(R.anim.enter_from_right, android.R.anim.fade_out);
    }

    @Override
    public void exitSlideTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.exit_to_right);
    }

    /**
     * The watcher's listener keeps references to both containers and flips their visibility on
     * each keyboard change.
     */
    private void observeKeyboard() {
        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(activityRootView);

        // Register for keyboard show/hide callbacks.
        softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                descriptionsContainer.setVisibility(View.GONE);
                bottomOptionsContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                bottomOptionsContainer.setVisibility(View.GONE);
                // Bottom options hide at once, while the descriptions come back only after a 300
                // ms delay posted on their own view.
                descriptionsContainer.postDelayed(() -> descriptionsContainer.setVisibility(View.VISIBLE), 300);
            }
        });
    }
}

/*
 * Shows six notification switches, push and email each for commented, liked and approved, plus a
 * save button, and forwards every click to the injected presenter. hookUpPresenter injects the
 * presenter, finds the views, attaches the listeners and then starts the presenter. The presenter
 * calls back showNotificationsSettings to fill the switches and enableSaveButton after a change.
 * Its subscriptions are cleared in onStop, and resubscribeIfNeeded is called in onResume.
 */
package com.bravimex.bravimex.ui.settings.notifications;

import android.widget.Button;
import android.widget.CompoundButton;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.NotificationsSettings;
import com.bravimex.bravimex.ui.base.PBBaseActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Switches for the push and email notices, with a save button that sends the changes.
 */
public class NotificationSettingsActivity extends PBBaseActivity implements NotificationSettingsContract.View {

    /**
     * Package-visible so the members injector in this package can assign it directly; it stays
     * null until AndroidInjection runs in hookUpPresenter.
     */
    @Inject NotificationSettingsPresenter presenter;

    private CompoundButton pushCommented;
    private CompoundButton pushLiked;
    private CompoundButton pushApproved;
    private CompoundButton emailCommented;
    private CompoundButton emailLiked;
    private CompoundButton emailApproved;
    private Button saveButton;

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        // Must run before any presenter call below, since presenter is null until injection.
        AndroidInjection.inject(this);

        pushCommented = findViewById(R.id.pb_notifications_push_commented);
        pushLiked = findViewById(R.id.pb_notifications_push_liked);
        pushApproved = findViewById(R.id.pb_notifications_push_approved);
        emailCommented = findViewById(R.id.pb_notifications_email_commented);
        emailLiked = findViewById(R.id.pb_notifications_email_liked);
        emailApproved = findViewById(R.id.pb_notifications_email_approved);
        saveButton = findViewById(R.id.pb_notifications_save);

        // Click listeners, not change listeners, so filling in the switches reports nothing.
        pushCommented.setOnClickListener(v -> presenter.onPushPostCommentedChanged(pushCommented.isChecked()));
        pushLiked.setOnClickListener(v -> presenter.onPushPostLikedChanged(pushLiked.isChecked()));
        pushApproved.setOnClickListener(v -> presenter.onPushPostApprovedChanged(pushApproved.isChecked()));
        emailCommented.setOnClickListener(v -> presenter.onEmailPostCommentedChanged(emailCommented.isChecked()));
        emailLiked.setOnClickListener(v -> presenter.onEmailPostLikedChanged(emailLiked.isChecked()));
        emailApproved.setOnClickListener(v -> presenter.onEmailPostApprovedChanged(emailApproved.isChecked()));
        saveButton.setOnClickListener(v -> presenter.onSaveClicked());

        // Comes last because the presenter may call showNotificationsSettings at once from the
        // cached profile, which needs every switch already found.
        presenter.startPresenting();
    }

    // NotificationSettingsContract.View implementation

    @Override
    public void showNotificationsSettings(NotificationsSettings settings) {
        // Each switch is set from the matching flag of the settings object the presenter keeps and
        // later edits.
        pushCommented.setChecked(settings.isPushPostCommented());
        pushLiked.setChecked(settings.isPushPostLiked());
        pushApproved.setChecked(settings.isPushPostApproved());
        emailCommented.setChecked(settings.isEmailPostCommented());
        emailLiked.setChecked(settings.isEmailPostLiked());
        emailApproved.setChecked(settings.isEmailPostApproved());
    }

    @Override
    public void enableSaveButton() {
        // The presenter calls this after every switch change, and nothing in this class disables
        // the button again.
        saveButton.setEnabled(true);
    }

    // Lifecycle

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_notification_settings;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public void onStop() {
        // Runs before super.onStop so pending loads or saves stop delivering results to a stopped
        // activity.
        presenter.clearSubscriptions();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume, once the activity is active again.
        presenter.resubscribeIfNeeded();
    }
}

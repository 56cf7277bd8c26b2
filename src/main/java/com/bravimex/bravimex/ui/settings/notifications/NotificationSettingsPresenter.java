/*
 * Loads the user profile, taking the cached one when present and otherwise fetching settings and
 * reading the cache again, then hands its notification settings to the view. Each switch change
 * writes into that same settings object and enables save. Save sends the whole profile and shows
 * success or an error snackbar. Every Rx subscription goes into one CompositeDisposable that the
 * view clears on stop. startPresenting must have reached initView before any change or save call,
 * since those calls use notificationsSettings and userProfile.
 */
package com.bravimex.bravimex.ui.settings.notifications;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.sdk.models.NotificationsSettings;
import com.bravimex.bravimex.sdk.models.response.UserProfile;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.rx.RxProgressComposer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for the notification settings screen: edits the flags in memory and sends the whole
 * profile only when save is clicked.
 */
public class NotificationSettingsPresenter implements NotificationSettingsContract.Presenter {

    private final NotificationSettingsContract.View view;
    private final PBAccountRepository accountRepository;
    private final BraviMexCache pbCache;

    /**
     * Holds the load and save subscriptions. It is cleared rather than disposed, so it still
     * accepts new subscriptions after the activity comes back.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Null until startPresenting finds it in the cache or the fetch completes.
     */
    private UserProfile userProfile;
    private NotificationsSettings notificationsSettings;

    @Inject
    NotificationSettingsPresenter(NotificationSettingsContract.View view,
                                  PBAccountRepository accountRepository,
                                  BraviMexCache pbCache) {
        this.view = view;
        this.accountRepository = accountRepository;
        this.pbCache = pbCache;
    }

    @Override
    public void startPresenting() {
        // The cached profile is used when present; otherwise the settings fetch fills the cache.
        userProfile = pbCache.getUserProfile();
        if (userProfile == null) {
            Disposable disposable = accountRepository.getUserSettings()
                    .compose(SchedulerProvider.DEFAULT.applySchedulers())
                    .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                    .subscribe(settings -> {
                                // The emitted settings value is not used; the profile is read from
                                // the cache again.
                                userProfile = pbCache.getUserProfile();
                                initView();
                            },
                            e -> {
                                // Logged before finishing, so the cause survives the closed
                                // screen.
                                Timber.e(e);
                                // Without settings the screen cannot work.
                                view.finish();
                            });
            compositeDisposable.add(disposable);
        } else {
            initView();
        }
    }

    private void initView() {
        // Keeps a reference to the settings object inside the profile, so the setters below change
        // the very profile that save sends.
        notificationsSettings = userProfile.getUserSettings().getNotificationsSettings();
        view.showNotificationsSettings(notificationsSettings);
    }

    @Override
    public void onPushPostCommentedChanged(boolean enabled) {
        // Every change method has this shape: set one flag, then enable save. Nothing is compared
        // with the loaded value, so switching a flag back still leaves save enabled.
        notificationsSettings.setPushPostCommented(enabled);
        view.enableSaveButton();
    }

    @Override
    public void onPushPostLikedChanged(boolean enabled) {
        notificationsSettings.setPushPostLiked(enabled);
        view.enableSaveButton();
    }

    @Override
    public void onPushPostApprovedChanged(boolean enabled) {
        notificationsSettings.setPushPostApproved(enabled);
        view.enableSaveButton();
    }

    @Override
    public void onEmailPostCommentedChanged(boolean enabled) {
        notificationsSettings.setEmailPostCommented(enabled);
        view.enableSaveButton();
    }

    @Override
    public void onEmailPostLikedChanged(boolean enabled) {
        notificationsSettings.setEmailPostLiked(enabled);
        view.enableSaveButton();
    }

    @Override
    public void onEmailPostApprovedChanged(boolean enabled) {
        notificationsSettings.setEmailPostApproved(enabled);
        view.enableSaveButton();
    }

    @Override
    public void onSaveClicked() {
        // The flags were edited in place inside the profile's settings, so the profile is sent
        // as it is.
        Disposable disposable = accountRepository.updateUserProfile(userProfile)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable1 -> view.showProgressIndicator())
                .subscribe(success -> {
                    // Hidden here by hand because this chain shows the indicator through
                    // doOnSubscribe rather than RxProgressComposer.
                    view.hideProgressIndicator();
                    // A false result gets the same error snackbar as a thrown error.
                    if (success) view.showSuccess(true);
                    else view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                }, e -> {
                    view.hideProgressIndicator();
                    Timber.e(e);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                });
        // A save still in flight when the view stops is dropped by clearSubscriptions.
        compositeDisposable.add(disposable);
    }

    @Override
    public void resubscribeIfNeeded() {

    }

    @Override
    public void clearSubscriptions() {
        // The size check only skips clearing an already empty container.
        if (compositeDisposable.size() > 0) compositeDisposable.clear();
    }
}

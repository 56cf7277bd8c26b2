/*
 * Loads the signed-in user from the cache or, failing that, from the repository, and shows the
 * user's name and avatar. Saving the name first obtains user settings, from the cached profile or
 * a fetch by user id, then passes them with the new names to updateUser in one chain. Picture
 * upload and removal both end in onPictureChanged, which reloads the avatar on success. Every
 * action needs user, set only by showUser; until then each action shows a warning snackbar
 * instead. All subscriptions share one CompositeDisposable that the view clears when it stops.
 */
package com.bravimex.bravimex.ui.settings.profile;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.sdk.models.PBUser;
import com.bravimex.bravimex.sdk.models.UserSettings;
import com.bravimex.bravimex.sdk.models.response.UserProfile;
import com.bravimex.bravimex.sdk.rx.FlowableSchedulerProvider;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.rx.RxProgressComposer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for the edit profile screen: shows the stored user's name and picture, saves a new
 * name, and uploads or removes the picture.
 */
public class EditProfilePresenter implements EditProfileContract.Presenter {

    private final EditProfileContract.View view;
    private final PBAccountRepository accountRepository;
    private final BraviMexCache pbCache;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The null checks in the action methods cover the time before loading and a load that failed.
     */
    private PBUser user;

    @Inject
    EditProfilePresenter(EditProfileContract.View view,
                         PBAccountRepository accountRepository,
                         BraviMexCache pbCache) {
        this.view = view;
        this.accountRepository = accountRepository;
        this.pbCache = pbCache;
    }

    @Override
    public void startPresenting() {
        // The cached user is edited when there is one, since a saved name is written into the
        // user object itself and the settings screen shows the cached one.
        PBUser cachedUser = pbCache.getUser();
        if (cachedUser != null) {
            showUser(cachedUser);
            return;
        }
        Disposable disposable = accountRepository.getSignInUser()
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(this::showUser, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void showUser(PBUser user) {
        this.user = user;
        view.showName(user.getFirstName(), user.getLastName());
        // The avatar URL comes from the repository, built from the user's id, not read from the
        // user object.
        view.showAvatar(accountRepository.getAvatarURL(user.getId()));
    }

    @Override
    public void onSaveClicked(String firstName, String lastName) {
        if (user == null) { view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING); return; }
        // The update sends the user settings along; the cached profile's, or else the stored ones
        // read from the server, are kept as they are.
        UserProfile userProfile = pbCache.getUserProfile();
        // Using just() on the cached settings avoids a network read before the update; the fetch
        // is used only without a cached profile.
        Observable<UserSettings> userSettings = userProfile != null
                ? Observable.just(userProfile.getUserSettings()) : accountRepository.getUserSettings(user.getId());
        // flatMapCompletable turns the single settings value into the update call, so the chain
        // finishes when updateUser completes.
        Disposable disposable = userSettings
                .flatMapCompletable(settings -> accountRepository.updateUser(user.getUsername(), firstName, lastName, user, settings))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> view.showProgressIndicator())
                .subscribe(() -> view.showSuccess(true),
                        e -> {
                            // Hides the indicator shown in doOnSubscribe before the warning
                            // appears.
                            view.hideProgressIndicator();
                            Timber.e(e);
                            view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
                        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onPictureSelected(File picture) {
        if (user == null) { view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING); return; }
        // Upload and removal share the two result handlers below, so both report the same way.
        Disposable disposable = accountRepository.changeProfilePicture(user.getId(), picture)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(this::onPictureChanged, this::onPictureError);
        compositeDisposable.add(disposable);
    }

    @Override
    public void onRemovePictureClicked() {
        if (user == null) { view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING); return; }
        Disposable disposable = accountRepository.removeProfilePicture(user.getId())
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(this::onPictureChanged, this::onPictureError);
        compositeDisposable.add(disposable);
    }

    private void onPictureChanged(boolean success) {
        // The avatar address stays the same, so the view loads it again to show the change.
        if (success) view.showAvatar(accountRepository.getAvatarURL(user.getId()));
        else view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
    }

    private void onPictureError(Throwable e) {
        // Logged, then the user gets the same warning as a false result.
        Timber.e(e);
        view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
    }

    @Override
    public void resubscribeIfNeeded() {

    }

    @Override
    public void clearSubscriptions() {
        // The size check only skips clearing an already empty container; the container stays
        // usable afterwards.
        if (compositeDisposable.size() > 0) compositeDisposable.clear();
    }
}

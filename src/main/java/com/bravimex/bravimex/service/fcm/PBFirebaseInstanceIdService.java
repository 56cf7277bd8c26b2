/*
 * Keeps the server's device registration in step with the Firebase instance token. When the token
 * refreshes, onTokenRefresh reads the new token and passes it to sendRegistrationToServer. That
 * method builds a DeviceBody from the device model, the token and the system locale, and sends it
 * through the account repository. A preferences flag tracks whether registration succeeded: it is
 * cleared before each request and set again only on a true result.
 */
package com.bravimex.bravimex.service.fcm;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.sdk.models.body.DeviceBody;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PBFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = PBFirebaseInstanceIdService.class.getName();

    @Inject
    PBPreferences pbPreferences;

    @Inject
    PBAccountRepository accountRepository;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills pbPreferences and accountRepository; sendRegistrationToServer reads both, so this
        // must run before any token refresh is handled.
        AndroidInjection.inject(this);
    }

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token received");

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        // Nothing is sent while the token stored in preferences is null or empty, and the
        // registered flag is left as it was.
        if (TextUtils.isEmpty(pbPreferences.getToken())) return;

        // The locale string is the system configuration's locale, e.g. en_US.
        DeviceBody body = new DeviceBody(Build.MODEL, refreshedToken, Resources.getSystem().getConfiguration().locale.toString());
        // Cleared first so that a false result or an error leaves the device marked unregistered;
        // an error emitted by registerDevice is only logged.
        pbPreferences.setHasRegisteredDevice(false);
        Disposable disposable = accountRepository.registerDevice(body)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(aBoolean -> {
                            if (aBoolean) {
                                pbPreferences.setHasRegisteredDevice(true);
                            }
                        },
                        throwable -> Log.e(TAG, throwable.getMessage(), throwable)
                );
        compositeDisposable.add(disposable);
    }

}

package com.bravimex.bravimex.ui.settings.support;

import android.text.TextUtils;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.sdk.rx.FlowableSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Finds the help links the company's config offers for the help and support screen. It has no
 * view: results go to the callback the screen passes in.
 */
public class HelpSupportPresenter {

    private final PBAccountRepository accountRepository;

    /**
     * This is emptied with clear() rather than disposed, so loads can still be added after
     * clearSubscriptions.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    HelpSupportPresenter(PBAccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    /**
     * Hands the company's social media policy link to the callback; a company without one, or a
     * config that cannot be read, calls nothing.
     */
    public void loadSocialMediaPolicy(Consumer<String> callback) {
        Disposable disposable = accountRepository.getConfigInfo(false)
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(optional -> {
                    // An empty config calls nothing.
                    if (optional.isEmpty()) return;
                    ConfigInfo configInfo = optional.get();
                    if (configInfo.brandedSettings != null
                            && !TextUtils.isEmpty(configInfo.brandedSettings.socialMediaPolicy)) {
                        // If the callback throws, the error consumer receives the exception, and
                        // it is only logged.
                        callback.accept(configInfo.brandedSettings.socialMediaPolicy);
                    }
                }, Timber::e);
        // Kept here so clearSubscriptions can stop a load still pending when the screen goes away.
        compositeDisposable.add(disposable);
    }

    public void clearSubscriptions() {
        // The size check skips the call when nothing is held. clear() leaves the container usable.
        if (compositeDisposable.size() > 0) compositeDisposable.clear();
    }
}

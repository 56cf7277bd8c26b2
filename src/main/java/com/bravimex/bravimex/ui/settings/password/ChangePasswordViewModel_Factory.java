/*
 * Dagger factory for ChangePasswordViewModel, backed by a repository provider and a schedulers
 * provider. Instances resolve both providers in get(). The static create and newInstance build the
 * factory or the view model without an existing factory instance.
 */
package com.bravimex.bravimex.ui.settings.password;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChangePasswordViewModel on each get() from the account repository and schedulers.
 */
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  /**
   * Queried anew on every get(), so whether view models share a repository depends on the
   * provider's scope.
   */
  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ChangePasswordViewModel_Factory(Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The repository goes first and the schedulers second, matching the view model constructor.
    return new ChangePasswordViewModel(accountRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new ChangePasswordViewModel_Factory(accountRepositoryProvider, rxSchedulersProvider);
  }

  public static ChangePasswordViewModel newInstance(PBAccountRepository accountRepository,
      RxSchedulers rxSchedulers) {
    // Skips the providers for callers that already hold both dependencies.
    return new ChangePasswordViewModel(accountRepository, rxSchedulers);
  }
}

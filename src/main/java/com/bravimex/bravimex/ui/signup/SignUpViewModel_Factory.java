/*
 * Supplies SignUpViewModel to Dagger. create wraps the repository and scheduler providers, and
 * newInstance takes plain values; both reach the constructor with the repository first and the
 * schedulers second.
 */
package com.bravimex.bravimex.ui.signup;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SignUpViewModel on each get() from the account repository and schedulers.
 */
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<PBAccountRepository> repositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public SignUpViewModel_Factory(Provider<PBAccountRepository> repositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Both providers are read on every call and nothing is kept, so each view model is a separate
    // object even when its dependencies are shared.
    return new SignUpViewModel(repositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<PBAccountRepository> repositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new SignUpViewModel_Factory(repositoryProvider, rxSchedulersProvider);
  }

  public static SignUpViewModel newInstance(PBAccountRepository repository,
      RxSchedulers rxSchedulers) {
    return new SignUpViewModel(repository, rxSchedulers);
  }
}

/*
 * Supplies SocialSignUpViewModel to Dagger. create keeps the repository and scheduler providers
 * for later get() calls, and newInstance takes the two values directly; both call the constructor
 * with the repository, then the schedulers.
 */
package com.bravimex.bravimex.ui.signup.social;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SocialSignUpViewModel on each get() from the account repository and schedulers.
 */
public final class SocialSignUpViewModel_Factory implements Factory<SocialSignUpViewModel> {
  private final Provider<PBAccountRepository> repositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public SocialSignUpViewModel_Factory(Provider<PBAccountRepository> repositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public SocialSignUpViewModel get() {
    // Each call reads both providers afresh and keeps nothing, so no two view models share state
    // through this factory.
    return new SocialSignUpViewModel(repositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static SocialSignUpViewModel_Factory create(
      Provider<PBAccountRepository> repositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new SocialSignUpViewModel_Factory(repositoryProvider, rxSchedulersProvider);
  }

  public static SocialSignUpViewModel newInstance(PBAccountRepository repository,
      RxSchedulers rxSchedulers) {
    return new SocialSignUpViewModel(repository, rxSchedulers);
  }
}

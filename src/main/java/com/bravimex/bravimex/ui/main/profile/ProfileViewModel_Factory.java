/*
 * Builds ProfileViewModel instances from four dependencies: the account and posts repositories,
 * the cache and the Rx schedulers. Each provider is stored as it is and only resolved inside
 * get(), so every get() call builds a new view model from whatever the providers return at that
 * moment. create wraps providers in a factory. newInstance skips providers for callers that
 * already hold the objects.
 */
package com.bravimex.bravimex.ui.main.profile;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ProfileViewModel_Factory(Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.pbCacheProvider = pbCacheProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Argument order must match the ProfileViewModel constructor: account repository, posts
    // repository, cache, then schedulers.
    return new ProfileViewModel(
        accountRepositoryProvider.get(),
        postsRepositoryProvider.get(),
        pbCacheProvider.get(),
        rxSchedulersProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new ProfileViewModel_Factory(
        accountRepositoryProvider, postsRepositoryProvider, pbCacheProvider, rxSchedulersProvider);
  }

  public static ProfileViewModel newInstance(PBAccountRepository accountRepository,
      PBPostsRepository postsRepository, BraviMexCache pbCache, RxSchedulers rxSchedulers) {
    // Same constructor call as get(), but with plain instances, so no provider lookup happens.
    return new ProfileViewModel(accountRepository, postsRepository, pbCache, rxSchedulers);
  }
}

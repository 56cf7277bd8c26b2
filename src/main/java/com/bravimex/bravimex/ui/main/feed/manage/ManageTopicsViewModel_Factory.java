/*
 * Dagger factory for ManageTopicsViewModel. create keeps a provider for each of the repository,
 * schedulers and cache, and get() reads all three and passes them to the constructor, so each call
 * yields a separate view model. newInstance builds one directly from values the caller already
 * holds.
 */
package com.bravimex.bravimex.ui.main.feed.manage;

import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ManageTopicsViewModel on each get() from three providers, resolved at call time.
 */
public final class ManageTopicsViewModel_Factory implements Factory<ManageTopicsViewModel> {
  private final Provider<PBPostsRepository> pbPostsRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public ManageTopicsViewModel_Factory(Provider<PBPostsRepository> pbPostsRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BraviMexCache> pbCacheProvider) {
    this.pbPostsRepositoryProvider = pbPostsRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  @Override
  public ManageTopicsViewModel get() {
    // The order here is repository, schedulers, cache. It differs from FeedViewModel's, so each
    // factory must follow its own view model's constructor.
    return new ManageTopicsViewModel(pbPostsRepositoryProvider.get(), rxSchedulersProvider.get(),
        pbCacheProvider.get());
  }

  public static ManageTopicsViewModel_Factory create(
      Provider<PBPostsRepository> pbPostsRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BraviMexCache> pbCacheProvider) {
    return new ManageTopicsViewModel_Factory(pbPostsRepositoryProvider, rxSchedulersProvider,
        pbCacheProvider);
  }

  public static ManageTopicsViewModel newInstance(PBPostsRepository pbPostsRepository,
      RxSchedulers rxSchedulers, BraviMexCache pbCache) {
    // Same construction as get(), but no provider is read.
    return new ManageTopicsViewModel(pbPostsRepository, rxSchedulers, pbCache);
  }
}

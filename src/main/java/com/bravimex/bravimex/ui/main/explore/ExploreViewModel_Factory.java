/*
 * Builds ExploreViewModel instances for Dagger from three Providers: posts repository, Rx
 * schedulers and cache. get resolves every Provider on each call and passes the results, in that
 * order, to the ExploreViewModel constructor, so each call yields a new view model and no instance
 * is held here. newInstance does the same for callers that already hold the dependencies.
 */
package com.bravimex.bravimex.ui.main.explore;

import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public ExploreViewModel_Factory(Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BraviMexCache> pbCacheProvider) {
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  @Override
  public ExploreViewModel get() {
    // Argument order must match the ExploreViewModel constructor; the three types differ, so a
    // swap fails to compile.
    return new ExploreViewModel(postsRepositoryProvider.get(), rxSchedulersProvider.get(), pbCacheProvider.get());
  }

  public static ExploreViewModel_Factory create(
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    return new ExploreViewModel_Factory(postsRepositoryProvider, rxSchedulersProvider, pbCacheProvider);
  }

  public static ExploreViewModel newInstance(PBPostsRepository postsRepository,
      RxSchedulers rxSchedulers, BraviMexCache pbCache) {
    return new ExploreViewModel(postsRepository, rxSchedulers, pbCache);
  }
}

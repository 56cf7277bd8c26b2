/*
 * Builds FiltersListViewModel instances for Dagger from three Providers: posts repository, Rx
 * schedulers and cache. get resolves each Provider on every call and passes the results in that
 * order to the constructor, so each call returns a new view model and none is kept here.
 * newInstance does the same for callers already holding the dependencies.
 */
package com.bravimex.bravimex.ui.main.explore.filters;

import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersListViewModel_Factory implements Factory<FiltersListViewModel> {
  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public FiltersListViewModel_Factory(Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BraviMexCache> pbCacheProvider) {
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  @Override
  public FiltersListViewModel get() {
    // Whether each Provider.get returns a new or a shared dependency depends on its binding, not
    // on this factory.
    return new FiltersListViewModel(postsRepositoryProvider.get(), rxSchedulersProvider.get(), pbCacheProvider.get());
  }

  public static FiltersListViewModel_Factory create(
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    return new FiltersListViewModel_Factory(postsRepositoryProvider, rxSchedulersProvider, pbCacheProvider);
  }

  public static FiltersListViewModel newInstance(PBPostsRepository postsRepository,
      RxSchedulers rxSchedulers, BraviMexCache pbCache) {
    return new FiltersListViewModel(postsRepository, rxSchedulers, pbCache);
  }
}

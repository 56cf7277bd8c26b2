/*
 * Dagger factory that builds a topic posts view model from three providers: a posts repository, a
 * cache and the Rx schedulers. get resolves each provider at call time and passes the values to
 * newInstance, so every get returns a new view model. create and newInstance let other Dagger code
 * build the factory or the view model directly.
 */
package com.bravimex.bravimex.ui.main.topic;

import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicPostsViewModel_Factory implements Factory<TopicPostsViewModel> {
  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public TopicPostsViewModel_Factory(Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.pbCacheProvider = pbCacheProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public TopicPostsViewModel get() {
    // Argument order must match the view model constructor: repository, cache, schedulers.
    return newInstance(postsRepositoryProvider.get(), pbCacheProvider.get(), rxSchedulersProvider.get());
  }

  public static TopicPostsViewModel_Factory create(
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new TopicPostsViewModel_Factory(postsRepositoryProvider, pbCacheProvider, rxSchedulersProvider);
  }

  public static TopicPostsViewModel newInstance(PBPostsRepository postsRepository,
      BraviMexCache pbCache, RxSchedulers rxSchedulers) {
    return new TopicPostsViewModel(postsRepository, pbCache, rxSchedulers);
  }
}

/*
 * Creates PostDetailViewModel instances for Dagger from four providers: posts repository, Rx
 * schedulers, preferences and cache. get asks every provider for a value and constructs a new view
 * model on each call. create bundles the providers into a factory, and newInstance takes ready
 * values instead.
 */
package com.bravimex.bravimex.ui.main.detail;

import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDetailViewModel_Factory implements Factory<PostDetailViewModel> {
  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public PostDetailViewModel_Factory(
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  @Override
  public PostDetailViewModel get() {
    // Values are passed in the view model's constructor order; the four types are distinct, so a
    // swapped argument fails to compile.
    return new PostDetailViewModel(
        postsRepositoryProvider.get(), rxSchedulersProvider.get(), pbPreferencesProvider.get(), pbCacheProvider.get());
  }

  public static PostDetailViewModel_Factory create(
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    return new PostDetailViewModel_Factory(
        postsRepositoryProvider, rxSchedulersProvider, pbPreferencesProvider, pbCacheProvider);
  }

  public static PostDetailViewModel newInstance(
      PBPostsRepository postsRepository, RxSchedulers rxSchedulers, PBPreferences pbPreferences,
      BraviMexCache pbCache) {
    // Bypasses all providers, so each argument is used exactly as given.
    return new PostDetailViewModel(postsRepository, rxSchedulers, pbPreferences, pbCache);
  }
}

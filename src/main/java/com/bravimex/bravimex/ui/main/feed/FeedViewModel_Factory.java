/*
 * Dagger factory for FeedViewModel. create keeps one provider for each constructor argument, and
 * get() reads each one in argument order and passes the results to the constructor, so no instance
 * is shared between calls. newInstance does the same construction from dependencies the caller
 * already holds, with no provider involved.
 */
package com.bravimex.bravimex.ui.main.feed;

import android.app.Application;

import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FeedViewModel on each get() from five providers, resolved at call time.
 */
public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  /**
   * The providers are kept as given and not read until get(), so any failure in resolving a
   * dependency only shows when a view model is asked for.
   */
  public FeedViewModel_Factory(Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider, Provider<Application> applicationProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<PBPreferences> pbPreferencesProvider) {
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.pbCacheProvider = pbCacheProvider;
    this.applicationProvider = applicationProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  @Override
  public FeedViewModel get() {
    // The argument order must match FeedViewModel's constructor: repository, cache, application,
    // schedulers, preferences. The types all differ, so passing them in the wrong order would not
    // compile.
    return new FeedViewModel(postsRepositoryProvider.get(), pbCacheProvider.get(),
        applicationProvider.get(), rxSchedulersProvider.get(), pbPreferencesProvider.get());
  }

  public static FeedViewModel_Factory create(Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider, Provider<Application> applicationProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<PBPreferences> pbPreferencesProvider) {
    return new FeedViewModel_Factory(postsRepositoryProvider, pbCacheProvider, applicationProvider,
        rxSchedulersProvider, pbPreferencesProvider);
  }

  public static FeedViewModel newInstance(PBPostsRepository postsRepository, BraviMexCache pbCache,
      Application application, RxSchedulers rxSchedulers, PBPreferences pbPreferences) {
    return new FeedViewModel(postsRepository, pbCache, application, rxSchedulers, pbPreferences);
  }
}

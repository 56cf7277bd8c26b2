/*
 * Dagger factory for CreatePostPresenter that keeps one Provider per constructor argument. get
 * reads each provider and builds a new presenter from the values.
 */
package com.bravimex.bravimex.ui.suggest.manager.create;

import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePostPresenter_Factory implements Factory<CreatePostPresenter> {
  private final Provider<CreatePostContract.View> viewProvider;

  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public CreatePostPresenter_Factory(
      Provider<CreatePostContract.View> viewProvider,
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    this.viewProvider = viewProvider;
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  /**
   * Each call builds a separate presenter from the providers' current values; nothing is cached
   * here.
   */
  @Override
  public CreatePostPresenter get() {
    return new CreatePostPresenter(
        viewProvider.get(),
        postsRepositoryProvider.get(),
        pbPreferencesProvider.get(),
        pbCacheProvider.get());
  }

  /**
   * create only wraps the given providers into a factory.
   */
  public static CreatePostPresenter_Factory create(
      Provider<CreatePostContract.View> viewProvider,
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    return new CreatePostPresenter_Factory(
        viewProvider, postsRepositoryProvider, pbPreferencesProvider, pbCacheProvider);
  }

  /**
   * newInstance bypasses the providers and builds a presenter straight from the values passed in.
   */
  public static CreatePostPresenter newInstance(
      CreatePostContract.View view,
      PBPostsRepository postsRepository,
      PBPreferences pbPreferences,
      BraviMexCache pbCache) {
    return new CreatePostPresenter(view, postsRepository, pbPreferences, pbCache);
  }
}

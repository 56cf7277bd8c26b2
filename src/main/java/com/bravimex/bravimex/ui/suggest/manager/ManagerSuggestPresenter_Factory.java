/*
 * Builds ManagerSuggestPresenter instances for dependency injection. It pulls the view, posts
 * repository and cache from their providers at the moment get is called, not when the factory is
 * created.
 */
package com.bravimex.bravimex.ui.suggest.manager;

import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestContract.View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerSuggestPresenter_Factory implements Factory<ManagerSuggestPresenter> {
  private final Provider<View> viewProvider;

  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public ManagerSuggestPresenter_Factory(Provider<View> viewProvider,
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    this.viewProvider = viewProvider;
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  @Override
  public ManagerSuggestPresenter get() {
    // Each call asks every provider again and constructs a new presenter, so calls share only what
    // the providers themselves return.
    return new ManagerSuggestPresenter(
        viewProvider.get(), postsRepositoryProvider.get(), pbCacheProvider.get());
  }

  /**
   * Only stores the providers; no presenter is built until get is called.
   */
  public static ManagerSuggestPresenter_Factory create(
      Provider<View> viewProvider,
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    return new ManagerSuggestPresenter_Factory(
        viewProvider, postsRepositoryProvider, pbCacheProvider);
  }

  /**
   * Builds a presenter directly from ready instances, bypassing the providers.
   */
  public static ManagerSuggestPresenter newInstance(
      View view, PBPostsRepository postsRepository, BraviMexCache pbCache) {
    return new ManagerSuggestPresenter(view, postsRepository, pbCache);
  }
}

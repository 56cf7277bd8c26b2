/*
 * Dagger factory for SharePresenter: it holds providers for the view, the posts repository and the
 * preferences, and each get call pulls a value from every provider and constructs a new presenter.
 * The static create wraps providers in a factory, and newInstance calls the constructor directly
 * with ready values.
 */
package com.bravimex.bravimex.ui.main.share;

import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final Provider<ShareContract.View> viewProvider;

  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  public SharePresenter_Factory(
      Provider<ShareContract.View> viewProvider,
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    this.viewProvider = viewProvider;
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  /**
   * No instance is cached, so every call yields a distinct presenter.
   */
  @Override
  public SharePresenter get() {
    return new SharePresenter(
        viewProvider.get(), postsRepositoryProvider.get(), pbPreferencesProvider.get());
  }

  public static SharePresenter_Factory create(
      Provider<ShareContract.View> viewProvider,
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    return new SharePresenter_Factory(viewProvider, postsRepositoryProvider, pbPreferencesProvider);
  }

  /** Proxies {@link SharePresenter#SharePresenter} */
  public static SharePresenter newInstance(
      ShareContract.View view, PBPostsRepository postsRepository, PBPreferences pbPreferences) {
    return new SharePresenter(view, postsRepository, pbPreferences);
  }
}

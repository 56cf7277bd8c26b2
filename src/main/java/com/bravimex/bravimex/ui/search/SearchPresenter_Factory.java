/*
 * Creates SearchPresenter instances from three providers: the view contract, the posts repository
 * and the preferences. get() pulls a value from each provider and passes them to newInstance,
 * which calls the constructor directly.
 */
package com.bravimex.bravimex.ui.search;

import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SearchContract.View> viewProvider;

  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  public SearchPresenter_Factory(Provider<SearchContract.View> viewProvider,
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    this.viewProvider = viewProvider;
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  @Override
  public SearchPresenter get() {
    // Nothing is cached here, so each get() builds a new presenter with the providers' current
    // values.
    return newInstance(viewProvider.get(), postsRepositoryProvider.get(), pbPreferencesProvider.get());
  }

  public static SearchPresenter_Factory create(Provider<SearchContract.View> viewProvider,
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    return new SearchPresenter_Factory(viewProvider, postsRepositoryProvider, pbPreferencesProvider);
  }

  /**
   * Builds a presenter without providers, from values the caller already holds.
   */
  public static SearchPresenter newInstance(SearchContract.View view,
      PBPostsRepository postsRepository, PBPreferences pbPreferences) {
    return new SearchPresenter(view, postsRepository, pbPreferences);
  }
}

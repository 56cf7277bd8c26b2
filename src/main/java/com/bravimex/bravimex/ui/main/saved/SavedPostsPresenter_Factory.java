/*
 * Builds SavedPostsPresenter for Dagger from two providers, one for the posts repository and one
 * for the view contract. Each get reads both providers and calls the package-private constructor
 * through newInstance, so every call returns a new presenter.
 */
package com.bravimex.bravimex.ui.main.saved;

import com.bravimex.bravimex.repository.posts.PBPostsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPostsPresenter_Factory implements Factory<SavedPostsPresenter> {
  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<SavedPostsContract.View> viewProvider;

  public SavedPostsPresenter_Factory(
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<SavedPostsContract.View> viewProvider) {
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SavedPostsPresenter get() {
    // The repository is read before the view, which matches the constructor's parameter order.
    return newInstance(postsRepositoryProvider.get(), viewProvider.get());
  }

  public static SavedPostsPresenter_Factory create(
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<SavedPostsContract.View> viewProvider) {
    return new SavedPostsPresenter_Factory(postsRepositoryProvider, viewProvider);
  }

  public static SavedPostsPresenter newInstance(PBPostsRepository postsRepository,
      SavedPostsContract.View view) {
    return new SavedPostsPresenter(postsRepository, view);
  }
}

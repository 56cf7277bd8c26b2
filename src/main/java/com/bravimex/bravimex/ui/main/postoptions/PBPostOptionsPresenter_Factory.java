/*
 * Builds a presenter from a repository and a view, drawing each from its provider on every get
 * call, so each call yields a new presenter. create wraps the two providers, and newInstance
 * builds a presenter directly from values already in hand.
 */
package com.bravimex.bravimex.ui.main.postoptions;

import com.bravimex.bravimex.repository.posts.PBPostsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBPostOptionsPresenter_Factory implements Factory<PBPostOptionsPresenter> {
  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<PBPostOptionsContract.View> viewProvider;

  public PBPostOptionsPresenter_Factory(Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<PBPostOptionsContract.View> viewProvider) {
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PBPostOptionsPresenter get() {
    return new PBPostOptionsPresenter(postsRepositoryProvider.get(), viewProvider.get());
  }

  public static PBPostOptionsPresenter_Factory create(
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<PBPostOptionsContract.View> viewProvider) {
    return new PBPostOptionsPresenter_Factory(postsRepositoryProvider, viewProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static PBPostOptionsPresenter newInstance(PBPostsRepository postsRepository,
      PBPostOptionsContract.View view) {
    return new PBPostOptionsPresenter(postsRepository, view);
  }
}

/*
 * Builds PBTimelinePresenter from providers for its view and repository.
 */
package com.bravimex.bravimex.ui.main.timeline;

import com.bravimex.bravimex.repository.posts.PBPostsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBTimelinePresenter_Factory implements Factory<PBTimelinePresenter> {
  private final Provider<PBTimelineContract.View> viewProvider;

  private final Provider<PBPostsRepository> repositoryProvider;

  public PBTimelinePresenter_Factory(
      Provider<PBTimelineContract.View> viewProvider,
      Provider<PBPostsRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PBTimelinePresenter get() {
    // Each call creates a new presenter and pulls a fresh view and repository from the providers.
    return new PBTimelinePresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static PBTimelinePresenter_Factory create(Provider<PBTimelineContract.View> viewProvider,
      Provider<PBPostsRepository> repositoryProvider) {
    return new PBTimelinePresenter_Factory(viewProvider, repositoryProvider);
  }

  /**
   * Builds a presenter directly from instances, without going through providers.
   */
  public static PBTimelinePresenter newInstance(PBTimelineContract.View view,
      PBPostsRepository repository) {
    return new PBTimelinePresenter(view, repository);
  }
}

/*
 * Dagger factory that builds QueuePostPresenter from a view provider and a repository provider;
 * get() asks both providers again on every call, while newInstance builds the presenter directly
 * from supplied values without providers.
 */
package com.bravimex.bravimex.ui.main.queue;

import com.bravimex.bravimex.repository.posts.PBPostsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueuePostPresenter_Factory implements Factory<QueuePostPresenter> {
  private final Provider<QueuePostContract.View> viewProvider;

  private final Provider<PBPostsRepository> postsRepositoryProvider;

  public QueuePostPresenter_Factory(
      Provider<QueuePostContract.View> viewProvider,
      Provider<PBPostsRepository> postsRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.postsRepositoryProvider = postsRepositoryProvider;
  }

  @Override
  public QueuePostPresenter get() {
    // Each call makes a new presenter, so any sharing between callers depends on the scope set
    // where this factory is used.
    return new QueuePostPresenter(viewProvider.get(), postsRepositoryProvider.get());
  }

  public static QueuePostPresenter_Factory create(
      Provider<QueuePostContract.View> viewProvider,
      Provider<PBPostsRepository> postsRepositoryProvider) {
    return new QueuePostPresenter_Factory(viewProvider, postsRepositoryProvider);
  }

  public static QueuePostPresenter newInstance(
      QueuePostContract.View view, PBPostsRepository postsRepository) {
    return new QueuePostPresenter(view, postsRepository);
  }
}

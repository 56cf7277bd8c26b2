/*
 * Builds a CategoriesListPresenter from a repository provider and a view provider. get pulls a
 * value from each provider on every call and hands both to newInstance, which calls the
 * constructor. create is the static way to build the factory itself.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.categories;

import com.bravimex.bravimex.repository.posts.PBPostsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesListPresenter_Factory implements Factory<CategoriesListPresenter> {
  private final Provider<PBPostsRepository> postsRepositoryProvider;

  private final Provider<CategoriesContract.View> viewProvider;

  public CategoriesListPresenter_Factory(Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<CategoriesContract.View> viewProvider) {
    this.postsRepositoryProvider = postsRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CategoriesListPresenter get() {
    // Each call yields a new presenter, because nothing here caches the provider values or the
    // result.
    return newInstance(postsRepositoryProvider.get(), viewProvider.get());
  }

  public static CategoriesListPresenter_Factory create(
      Provider<PBPostsRepository> postsRepositoryProvider,
      Provider<CategoriesContract.View> viewProvider) {
    return new CategoriesListPresenter_Factory(postsRepositoryProvider, viewProvider);
  }

  public static CategoriesListPresenter newInstance(
      PBPostsRepository postsRepository, CategoriesContract.View view) {
    return new CategoriesListPresenter(postsRepository, view);
  }
}

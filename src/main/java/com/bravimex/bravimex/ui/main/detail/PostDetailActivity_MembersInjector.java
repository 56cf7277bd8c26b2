/*
 * Fills PostDetailActivity's viewModelFactory field for Dagger. injectMembers takes a factory from
 * the provider and assigns it through the static injectViewModelFactory, which can also be called
 * directly with a ready factory.
 */
package com.bravimex.bravimex.ui.main.detail;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailActivity_MembersInjector implements MembersInjector<PostDetailActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PostDetailActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PostDetailActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PostDetailActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostDetailActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      PostDetailActivity instance, ViewModelFactory viewModelFactory) {
    // Direct field assignment, so the activity's field has to be visible to this package and
    // cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Sets CreatePostActivity's presenter field from a Dagger provider; the field must stay
 * non-private so injectPresenter can write it.
 */
package com.bravimex.bravimex.ui.suggest.manager.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePostActivity_MembersInjector implements MembersInjector<CreatePostActivity> {
  private final Provider<CreatePostPresenter> presenterProvider;

  public CreatePostActivity_MembersInjector(Provider<CreatePostPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreatePostActivity> create(
      Provider<CreatePostPresenter> presenterProvider) {
    return new CreatePostActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreatePostActivity instance) {
    // A presenter is requested from the provider on each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreatePostActivity instance, CreatePostPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Puts a presenter into the saved posts activity's presenter field. injectMembers takes a
 * presenter from the provider and hands it to injectPresenter, which writes the field directly.
 */
package com.bravimex.bravimex.ui.main.saved;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedPostsActivity_MembersInjector implements MembersInjector<SavedPostsActivity> {
  private final Provider<SavedPostsPresenter> presenterProvider;

  public SavedPostsActivity_MembersInjector(Provider<SavedPostsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SavedPostsActivity> create(
      Provider<SavedPostsPresenter> presenterProvider) {
    return new SavedPostsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SavedPostsActivity instance) {
    // The presenter is fetched from the provider again on each call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SavedPostsActivity instance, SavedPostsPresenter presenter) {
    instance.presenter = presenter;
  }
}

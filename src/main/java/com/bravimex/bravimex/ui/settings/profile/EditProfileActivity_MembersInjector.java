/*
 * Dagger members injector that assigns an EditProfilePresenter from its provider to the activity's
 * presenter field.
 */
package com.bravimex.bravimex.ui.settings.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<EditProfilePresenter> presenterProvider;

  public EditProfileActivity_MembersInjector(Provider<EditProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<EditProfilePresenter> presenterProvider) {
    return new EditProfileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // One provider lookup per injection call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditProfileActivity instance, EditProfilePresenter presenter) {
    // Works because the field is package-visible and this class shares the activity's package.
    instance.presenter = presenter;
  }
}

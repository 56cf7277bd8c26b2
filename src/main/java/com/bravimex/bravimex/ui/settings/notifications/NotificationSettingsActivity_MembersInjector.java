/*
 * Dagger members injector that takes a NotificationSettingsPresenter from its provider and writes
 * it into the activity's presenter field.
 */
package com.bravimex.bravimex.ui.settings.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsActivity_MembersInjector implements MembersInjector<NotificationSettingsActivity> {
  private final Provider<NotificationSettingsPresenter> presenterProvider;

  public NotificationSettingsActivity_MembersInjector(Provider<NotificationSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationSettingsActivity> create(
      Provider<NotificationSettingsPresenter> presenterProvider) {
    return new NotificationSettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    // Calls get() on every injection, so whether the presenter is shared depends on the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationSettingsActivity instance, NotificationSettingsPresenter presenter) {
    // This direct field write works only because the field is not private and this class shares
    // the activity's package.
    instance.presenter = presenter;
  }
}

/*
 * Puts a presenter into the notifications activity's presenter field. create wraps a presenter
 * provider, and injectMembers passes one value from that provider to injectPresenter, which writes
 * the field directly.
 */
package com.bravimex.bravimex.ui.main.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationsActivity_MembersInjector(Provider<NotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<NotificationsPresenter> presenterProvider) {
    return new NotificationsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // This asks the provider for a presenter on every call, so whether the activity gets a new
    // presenter or a shared one depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationsActivity instance, NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}

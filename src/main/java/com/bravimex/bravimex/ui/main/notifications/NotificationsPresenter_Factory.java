/*
 * Builds presenters for Dagger: each get() call creates a new NotificationsPresenter from the
 * current values of the view and repository providers, so no instance is cached here. create wraps
 * the constructor, and newInstance builds a presenter directly from dependencies that are already
 * resolved, without going through providers.
 */
package com.bravimex.bravimex.ui.main.notifications;

import com.bravimex.bravimex.repository.notifications.PBNotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<NotificationsContract.View> viewProvider;

  private final Provider<PBNotificationsRepository> notificationsRepositoryProvider;

  public NotificationsPresenter_Factory(Provider<NotificationsContract.View> viewProvider,
      Provider<PBNotificationsRepository> notificationsRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public NotificationsPresenter get() {
    return new NotificationsPresenter(viewProvider.get(), notificationsRepositoryProvider.get());
  }

  public static NotificationsPresenter_Factory create(
      Provider<NotificationsContract.View> viewProvider,
      Provider<PBNotificationsRepository> notificationsRepositoryProvider) {
    return new NotificationsPresenter_Factory(viewProvider, notificationsRepositoryProvider);
  }

  public static NotificationsPresenter newInstance(NotificationsContract.View view,
      PBNotificationsRepository notificationsRepository) {
    return new NotificationsPresenter(view, notificationsRepository);
  }
}

/*
 * Lets Dagger obtain the contract view: each get() call resolves the activity from its provider
 * and passes it through the module's provideView. The static provideView rejects a null result
 * with Preconditions.checkNotNull, which throws a NullPointerException carrying the given message.
 * create simply wraps the constructor.
 */
package com.bravimex.bravimex.ui.main.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideViewFactory implements Factory<NotificationsContract.View> {
  private final NotificationsModule module;

  private final Provider<NotificationsActivity> activityProvider;

  public NotificationsModule_ProvideViewFactory(NotificationsModule module,
      Provider<NotificationsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NotificationsContract.View get() {
    return provideView(module, activityProvider.get());
  }

  public static NotificationsModule_ProvideViewFactory create(NotificationsModule module,
      Provider<NotificationsActivity> activityProvider) {
    return new NotificationsModule_ProvideViewFactory(module, activityProvider);
  }

  public static NotificationsContract.View provideView(NotificationsModule module,
      NotificationsActivity activity) {
    return Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

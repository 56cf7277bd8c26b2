/*
 * Dagger factory that supplies the contract view. It passes the activity from its provider through
 * the module's provideView, which returns the activity itself.
 */
package com.bravimex.bravimex.ui.settings.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsModule_ProvideViewFactory implements Factory<NotificationSettingsContract.View> {
  private final NotificationSettingsModule module;

  private final Provider<NotificationSettingsActivity> activityProvider;

  public NotificationSettingsModule_ProvideViewFactory(NotificationSettingsModule module,
      Provider<NotificationSettingsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NotificationSettingsContract.View get() {
    // Delegates to the static method, so instance and static callers share the same null check.
    return provideView(module, activityProvider.get());
  }

  public static NotificationSettingsModule_ProvideViewFactory create(NotificationSettingsModule module,
      Provider<NotificationSettingsActivity> activityProvider) {
    return new NotificationSettingsModule_ProvideViewFactory(module, activityProvider);
  }

  public static NotificationSettingsContract.View provideView(NotificationSettingsModule instance, NotificationSettingsActivity activity) {
    // Throws a NullPointerException with this message if provideView returns null, since that
    // method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

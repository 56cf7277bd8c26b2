/*
 * Dagger factory that yields the queue settings view by asking the module to provide it from the
 * activity provider's current value. get() and the static provideView share one path.
 */
package com.bravimex.bravimex.ui.settings.queue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueueSettingsModule_ProvideViewFactory implements Factory<QueueSettingsContract.View> {
  private final QueueSettingsModule module;

  private final Provider<QueueSettingsActivity> activityProvider;

  public QueueSettingsModule_ProvideViewFactory(QueueSettingsModule module,
      Provider<QueueSettingsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public QueueSettingsContract.View get() {
    return provideView(module, activityProvider.get());
  }

  public static QueueSettingsModule_ProvideViewFactory create(QueueSettingsModule module,
      Provider<QueueSettingsActivity> activityProvider) {
    return new QueueSettingsModule_ProvideViewFactory(module, activityProvider);
  }

  public static QueueSettingsContract.View provideView(QueueSettingsModule instance, QueueSettingsActivity activity) {
    // The module returns the activity it is given, so a null activity makes checkNotNull throw
    // NullPointerException with this message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

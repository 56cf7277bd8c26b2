/*
 * Dagger factory for the contract View. It obtains the activity from the injected provider and
 * passes it to the module's providesView.
 */
package com.bravimex.bravimex.ui.main.queue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueuePostModule_ProvidesViewFactory implements Factory<QueuePostContract.View> {
  private final QueuePostModule module;

  private final Provider<PBQueuePostActivity> activityProvider;

  public QueuePostModule_ProvidesViewFactory(
      QueuePostModule module, Provider<PBQueuePostActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public QueuePostContract.View get() {
    // Each call asks the provider for the activity again and then delegates to the static helper.
    return providesView(module, activityProvider.get());
  }

  public static QueuePostModule_ProvidesViewFactory create(
      QueuePostModule module, Provider<PBQueuePostActivity> activityProvider) {
    return new QueuePostModule_ProvidesViewFactory(module, activityProvider);
  }

  public static QueuePostContract.View providesView(
      QueuePostModule instance, PBQueuePostActivity activity) {
    // A null result from the module throws with this message instead of being injected.
    return Preconditions.checkNotNull(instance.providesView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that supplies the manager screen's View by passing the provided activity to
 * ManagerSuggestModule.provideView.
 */
package com.bravimex.bravimex.ui.suggest.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerSuggestModule_ProvideViewFactory implements Factory<ManagerSuggestContract.View> {
  private final ManagerSuggestModule module;

  private final Provider<ManagerSuggestActivity> activityProvider;

  public ManagerSuggestModule_ProvideViewFactory(ManagerSuggestModule module,
      Provider<ManagerSuggestActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ManagerSuggestContract.View get() {
    // This factory keeps no instance, so each get asks the provider again.
    return provideView(module, activityProvider.get());
  }

  public static ManagerSuggestModule_ProvideViewFactory create(ManagerSuggestModule module,
      Provider<ManagerSuggestActivity> activityProvider) {
    return new ManagerSuggestModule_ProvideViewFactory(module, activityProvider);
  }

  public static ManagerSuggestContract.View provideView(ManagerSuggestModule instance,
      ManagerSuggestActivity activity) {
    // A null from the module becomes a NullPointerException with this message, since provideView
    // is not marked nullable.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

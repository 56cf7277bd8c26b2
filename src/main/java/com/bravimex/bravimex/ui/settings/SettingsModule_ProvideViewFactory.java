/*
 * Dagger factory that supplies SettingsContract.View. get asks the activity provider for the
 * activity on every call and passes it to SettingsModule.provideView, which returns the activity
 * itself as the view.
 */
package com.bravimex.bravimex.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideViewFactory implements Factory<SettingsContract.View> {
  private final SettingsModule module;

  private final Provider<SettingsActivity> activityProvider;

  public SettingsModule_ProvideViewFactory(SettingsModule module,
      Provider<SettingsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingsContract.View get() {
    return provideView(module, activityProvider.get());
  }

  public static SettingsModule_ProvideViewFactory create(SettingsModule module,
      Provider<SettingsActivity> activityProvider) {
    return new SettingsModule_ProvideViewFactory(module, activityProvider);
  }

  public static SettingsContract.View provideView(SettingsModule instance, SettingsActivity activity) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

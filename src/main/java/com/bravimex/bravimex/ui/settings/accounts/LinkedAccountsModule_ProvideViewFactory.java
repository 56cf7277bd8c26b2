/*
 * Dagger factory that supplies LinkedAccountsContract.View. get asks the activity provider for the
 * activity on every call and passes it to LinkedAccountsModule.provideView, which returns the
 * activity as the view. The static provideView lets component code call the module directly.
 */
package com.bravimex.bravimex.ui.settings.accounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkedAccountsModule_ProvideViewFactory implements Factory<LinkedAccountsContract.View> {
  private final LinkedAccountsModule module;

  private final Provider<LinkedAccountsActivity> activityProvider;

  public LinkedAccountsModule_ProvideViewFactory(LinkedAccountsModule module,
      Provider<LinkedAccountsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinkedAccountsContract.View get() {
    return provideView(module, activityProvider.get());
  }

  public static LinkedAccountsModule_ProvideViewFactory create(LinkedAccountsModule module,
      Provider<LinkedAccountsActivity> activityProvider) {
    return new LinkedAccountsModule_ProvideViewFactory(module, activityProvider);
  }

  public static LinkedAccountsContract.View provideView(LinkedAccountsModule instance, LinkedAccountsActivity activity) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

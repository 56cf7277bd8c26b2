/*
 * Dagger factory for the contract's View. Each get() takes an activity from the provider and
 * passes it through the module's provideView method. A null result is rejected, because the
 * provides method is not marked nullable.
 */
package com.bravimex.bravimex.ui.deeplink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkModule_ProvideViewFactory implements Factory<DeepLinkContract.View> {
  private final DeepLinkModule module;

  private final Provider<PBDeepLinkActivity> activityProvider;

  public DeepLinkModule_ProvideViewFactory(
      DeepLinkModule module, Provider<PBDeepLinkActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DeepLinkContract.View get() {
    // A fresh activity is taken from the provider on every call; nothing is cached here.
    return provideView(module, activityProvider.get());
  }

  public static DeepLinkModule_ProvideViewFactory create(DeepLinkModule module,
      Provider<PBDeepLinkActivity> activityProvider) {
    return new DeepLinkModule_ProvideViewFactory(module, activityProvider);
  }

  public static DeepLinkContract.View provideView(DeepLinkModule instance,
      PBDeepLinkActivity activity) {
    // Throws with this message if the module returns null, instead of handing null to whatever is
    // being injected.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

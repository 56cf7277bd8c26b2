/*
 * Dagger factory for MagicLinkContract.View: get fetches the activity from its provider and passes
 * it through MagicLinkModule.provideView.
 */
package com.bravimex.bravimex.ui.login.magiclink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MagicLinkModule_ProvideViewFactory
    implements Factory<MagicLinkContract.View> {
  private final MagicLinkModule module;

  private final Provider<PBMagicLinkDeepLinkActivity> activityProvider;

  public MagicLinkModule_ProvideViewFactory(
      MagicLinkModule module, Provider<PBMagicLinkDeepLinkActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MagicLinkContract.View get() {
    return provideView(module, activityProvider.get());
  }

  public static MagicLinkModule_ProvideViewFactory create(
      MagicLinkModule module, Provider<PBMagicLinkDeepLinkActivity> activityProvider) {
    return new MagicLinkModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * If the module returns null, this throws a NullPointerException carrying the given message,
   * because provideView is not marked nullable.
   */
  public static MagicLinkContract.View provideView(
      MagicLinkModule instance, PBMagicLinkDeepLinkActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

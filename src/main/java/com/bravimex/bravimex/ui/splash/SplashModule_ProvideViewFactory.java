/*
 * Resolves the splash view by passing the activity from its provider through the module's
 * provideView method. get delegates to the static provideView, so both routes go through the same
 * null check.
 */
package com.bravimex.bravimex.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  private final Provider<PBSplashActivity> activityProvider;

  public SplashModule_ProvideViewFactory(SplashModule module,
      Provider<PBSplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashContract.View get() {
    return provideView(module, activityProvider.get());
  }

  public static SplashModule_ProvideViewFactory create(SplashModule module,
      Provider<PBSplashActivity> activityProvider) {
    return new SplashModule_ProvideViewFactory(module, activityProvider);
  }

  public static SplashContract.View provideView(SplashModule instance, PBSplashActivity activity) {
    // A null from the module throws NullPointerException with this message, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

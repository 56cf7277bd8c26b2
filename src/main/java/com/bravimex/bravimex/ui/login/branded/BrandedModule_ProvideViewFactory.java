/*
 * Dagger factory that yields the branded sign-in view by passing the activity from its provider to
 * BrandedModule.provideView. Each get call asks the activity provider afresh. create only wraps
 * the module and provider. The static provideView can also be called without a factory instance.
 */
package com.bravimex.bravimex.ui.login.branded;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandedModule_ProvideViewFactory implements Factory<BrandedSignInContract.View> {
  private final BrandedModule module;

  private final Provider<PBBrandedSignInActivity> activityProvider;

  public BrandedModule_ProvideViewFactory(
      BrandedModule module, Provider<PBBrandedSignInActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BrandedSignInContract.View get() {
    return provideView(module, activityProvider.get());
  }

  public static BrandedModule_ProvideViewFactory create(
      BrandedModule module, Provider<PBBrandedSignInActivity> activityProvider) {
    return new BrandedModule_ProvideViewFactory(module, activityProvider);
  }

  public static BrandedSignInContract.View provideView(
      BrandedModule instance, PBBrandedSignInActivity activity) {
    // A null from the module method is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for the View binding. get asks the activity provider for the activity on each
 * call and passes it through the module's provideView. The static create and provideView methods
 * let callers build the factory or run the provision directly.
 */
package com.bravimex.bravimex.ui.login.password;

import com.bravimex.bravimex.ui.login.password.PasswordContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordModule_ProvideViewFactory implements Factory<View> {
  private final PasswordModule module;

  private final Provider<PBPasswordSignInActivity> activityProvider;

  public PasswordModule_ProvideViewFactory(
      PasswordModule module, Provider<PBPasswordSignInActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public View get() {
    return provideView(module, activityProvider.get());
  }

  public static PasswordModule_ProvideViewFactory create(
      PasswordModule module, Provider<PBPasswordSignInActivity> activityProvider) {
    return new PasswordModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * checkNotNull makes a null from the module fail with a NullPointerException carrying this
   * message, instead of handing null to the requester.
   */
  public static View provideView(PasswordModule instance, PBPasswordSignInActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the login view for injection by taking the login activity from its provider on each get
 * call and passing it through the module's provider method. The static helper rejects a null
 * result by throwing with a fixed message, so consumers never receive a null view.
 */
package com.bravimex.bravimex.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  private final Provider<PBLoginActivity> activityProvider;

  public LoginModule_ProvideLoginViewFactory(
      LoginModule module, Provider<PBLoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginContract.View get() {
    return provideLoginView(module, activityProvider.get());
  }

  public static LoginModule_ProvideLoginViewFactory create(
      LoginModule module, Provider<PBLoginActivity> activityProvider) {
    return new LoginModule_ProvideLoginViewFactory(module, activityProvider);
  }

  public static LoginContract.View provideLoginView(LoginModule instance, PBLoginActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideLoginView(activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a fresh LoginPresenter on every get call, pulling the view and preferences from their
 * providers at that moment. Nothing is cached here, so any reuse depends on the caller's scope.
 * newInstance builds one directly from ready values, and create wraps the two providers.
 */
package com.bravimex.bravimex.ui.login;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> viewProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.View> viewProvider, Provider<PBPreferences> pbPreferencesProvider) {
    this.viewProvider = viewProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(viewProvider.get(), pbPreferencesProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<LoginContract.View> viewProvider, Provider<PBPreferences> pbPreferencesProvider) {
    return new LoginPresenter_Factory(viewProvider, pbPreferencesProvider);
  }

  public static LoginPresenter newInstance(LoginContract.View view, PBPreferences pbPreferences) {
    return new LoginPresenter(view, pbPreferences);
  }
}

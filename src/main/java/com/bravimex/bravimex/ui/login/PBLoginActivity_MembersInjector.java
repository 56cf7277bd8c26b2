/*
 * Fills the login activity's presenter field with a value taken from the provider at injection
 * time. The static helper writes the field directly, which works because the field is
 * package-private and this class shares its package.
 */
package com.bravimex.bravimex.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBLoginActivity_MembersInjector implements MembersInjector<PBLoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public PBLoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PBLoginActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new PBLoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PBLoginActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PBLoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector for the sign-in activity. injectMembers pulls a PasswordPresenter from
 * the provider on each call. injectPresenter writes it straight into the activity's
 * package-visible presenter field.
 */
package com.bravimex.bravimex.ui.login.password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBPasswordSignInActivity_MembersInjector
    implements MembersInjector<PBPasswordSignInActivity> {
  private final Provider<PasswordPresenter> presenterProvider;

  public PBPasswordSignInActivity_MembersInjector(
          Provider<PasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PBPasswordSignInActivity> create(
          Provider<PasswordPresenter> presenterProvider) {
    return new PBPasswordSignInActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PBPasswordSignInActivity instance) {
    // Calls get once per injection; whether that gives a new or a shared presenter depends on the
    // provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PBPasswordSignInActivity instance,
                                     PasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}

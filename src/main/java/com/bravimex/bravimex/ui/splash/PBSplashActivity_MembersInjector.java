/*
 * Sets the splash activity's presenter field from a provider: injectMembers asks the provider for
 * a presenter on each call and assigns it through the static helper, which writes the
 * package-visible field directly.
 */
package com.bravimex.bravimex.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBSplashActivity_MembersInjector implements MembersInjector<PBSplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public PBSplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PBSplashActivity> create(
      Provider<SplashPresenter> presenterProvider) {
    return new PBSplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PBSplashActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PBSplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}

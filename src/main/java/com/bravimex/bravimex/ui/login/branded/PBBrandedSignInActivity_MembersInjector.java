/*
 * Dagger members injector that fills the presenter field of PBBrandedSignInActivity. injectMembers
 * takes a fresh presenter from its provider on every call. injectPresenter assigns a given
 * presenter directly, and create only wraps the provider.
 */
package com.bravimex.bravimex.ui.login.branded;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBBrandedSignInActivity_MembersInjector implements MembersInjector<PBBrandedSignInActivity> {
  private final Provider<BrandedSignInPresenter> presenterProvider;

  public PBBrandedSignInActivity_MembersInjector(Provider<BrandedSignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PBBrandedSignInActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PBBrandedSignInActivity> create(
      Provider<BrandedSignInPresenter> presenterProvider) {
    return new PBBrandedSignInActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(PBBrandedSignInActivity instance,
      BrandedSignInPresenter presenter) {
    // The presenter field is package-visible, so this class in the same package can set it without
    // reflection.
    instance.presenter = presenter;
  }
}

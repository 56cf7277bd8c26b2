/*
 * Dagger members injector that fills PBMagicLinkDeepLinkActivity's presenter field with an
 * instance taken from its provider on each injectMembers call.
 */
package com.bravimex.bravimex.ui.login.magiclink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBMagicLinkDeepLinkActivity_MembersInjector
    implements MembersInjector<PBMagicLinkDeepLinkActivity> {
  private final Provider<MagicLinkPresenter> presenterProvider;

  public PBMagicLinkDeepLinkActivity_MembersInjector(Provider<MagicLinkPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PBMagicLinkDeepLinkActivity> create(
      Provider<MagicLinkPresenter> presenterProvider) {
    return new PBMagicLinkDeepLinkActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PBMagicLinkDeepLinkActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's presenter field must stay accessible within this
   * package.
   */
  public static void injectPresenter(
      PBMagicLinkDeepLinkActivity instance, MagicLinkPresenter presenter) {
    instance.presenter = presenter;
  }
}

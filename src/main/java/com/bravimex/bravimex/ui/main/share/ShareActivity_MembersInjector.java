/*
 * Sets the activity's presenter field from a provider. injectMembers fetches one presenter from
 * the provider on each call and assigns it through injectPresenter, which writes the
 * package-visible field directly.
 */
package com.bravimex.bravimex.ui.main.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector
    implements MembersInjector<ShareActivity> {
  private final Provider<SharePresenter> presenterProvider;

  public ShareActivity_MembersInjector(Provider<SharePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareActivity> create(
      Provider<SharePresenter> presenterProvider) {
    return new ShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ShareActivity instance, SharePresenter presenter) {
    instance.presenter = presenter;
  }
}

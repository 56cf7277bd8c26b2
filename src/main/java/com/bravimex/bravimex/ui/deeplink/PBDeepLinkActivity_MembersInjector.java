/*
 * Injects the activity's presenter field by asking the provider for a presenter and assigning it
 * directly. The field must not be private for that direct assignment to compile from this class.
 */
package com.bravimex.bravimex.ui.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBDeepLinkActivity_MembersInjector
    implements MembersInjector<PBDeepLinkActivity> {
  private final Provider<DeepLinkPresenter> presenterProvider;

  public PBDeepLinkActivity_MembersInjector(Provider<DeepLinkPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PBDeepLinkActivity> create(
      Provider<DeepLinkPresenter> presenterProvider) {
    return new PBDeepLinkActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PBDeepLinkActivity instance) {
    // The provider is asked once per injection, so each activity gets the presenter that the
    // provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PBDeepLinkActivity instance, DeepLinkPresenter presenter) {
    instance.presenter = presenter;
  }
}

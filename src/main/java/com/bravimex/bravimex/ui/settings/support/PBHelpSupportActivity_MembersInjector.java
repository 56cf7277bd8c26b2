/*
 * Sets PBHelpSupportActivity's injected presenter. injectMembers takes one value from the provider
 * and passes it to injectPresenter, which callers can also use directly with a presenter already
 * in hand.
 */
package com.bravimex.bravimex.ui.settings.support;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBHelpSupportActivity_MembersInjector implements MembersInjector<PBHelpSupportActivity> {
  private final Provider<HelpSupportPresenter> presenterProvider;

  public PBHelpSupportActivity_MembersInjector(Provider<HelpSupportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PBHelpSupportActivity> create(
      Provider<HelpSupportPresenter> presenterProvider) {
    return new PBHelpSupportActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PBHelpSupportActivity instance) {
    // A new get() on every injection; whether that yields a new presenter depends on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PBHelpSupportActivity instance, HelpSupportPresenter presenter) {
    instance.presenter = presenter;
  }
}

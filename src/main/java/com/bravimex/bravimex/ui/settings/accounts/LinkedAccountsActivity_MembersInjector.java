/*
 * Dagger members injector that sets the presenter field of a LinkedAccountsActivity. injectMembers
 * fetches a presenter from its provider on every call, and the static injectPresenter assigns it
 * directly, which needs the field to be non-private.
 */
package com.bravimex.bravimex.ui.settings.accounts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkedAccountsActivity_MembersInjector implements MembersInjector<LinkedAccountsActivity> {
  private final Provider<LinkedAccountsPresenter> presenterProvider;

  public LinkedAccountsActivity_MembersInjector(Provider<LinkedAccountsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LinkedAccountsActivity> create(
      Provider<LinkedAccountsPresenter> presenterProvider) {
    return new LinkedAccountsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LinkedAccountsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LinkedAccountsActivity instance, LinkedAccountsPresenter presenter) {
    instance.presenter = presenter;
  }
}

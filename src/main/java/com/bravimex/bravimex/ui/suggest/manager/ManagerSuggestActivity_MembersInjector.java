/*
 * Sets ManagerSuggestActivity's injected presenter. injectMembers reads one presenter from the
 * provider and passes it to injectPresenter, a static setter that can also be used on its own with
 * a presenter in hand.
 */
package com.bravimex.bravimex.ui.suggest.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerSuggestActivity_MembersInjector implements MembersInjector<ManagerSuggestActivity> {
  private final Provider<ManagerSuggestPresenter> presenterProvider;

  public ManagerSuggestActivity_MembersInjector(
      Provider<ManagerSuggestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManagerSuggestActivity> create(
      Provider<ManagerSuggestPresenter> presenterProvider) {
    return new ManagerSuggestActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManagerSuggestActivity instance) {
    // Read again on every injection, replacing any presenter already set.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ManagerSuggestActivity instance,
      ManagerSuggestPresenter presenter) {
    instance.presenter = presenter;
  }
}

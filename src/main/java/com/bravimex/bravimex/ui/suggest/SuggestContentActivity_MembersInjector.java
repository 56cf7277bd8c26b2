/*
 * Assigns a presenter from the provider to the suggest activity's field. injectMembers gets a
 * value from the provider on each call, and the static injectPresenter can set the field directly.
 */
package com.bravimex.bravimex.ui.suggest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestContentActivity_MembersInjector implements MembersInjector<SuggestContentActivity> {
  private final Provider<SuggestPresenter> presenterProvider;

  public SuggestContentActivity_MembersInjector(Provider<SuggestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SuggestContentActivity> create(
      Provider<SuggestPresenter> presenterProvider) {
    return new SuggestContentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SuggestContentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SuggestContentActivity instance, SuggestPresenter presenter) {
    instance.presenter = presenter;
  }
}

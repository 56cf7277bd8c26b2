package com.bravimex.bravimex.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on PBSearchActivity, which is why that field is package-private rather
 * than private.
 */
public final class PBSearchActivity_MembersInjector implements MembersInjector<PBSearchActivity> {
  private final Provider<SearchPresenter> presenterProvider;

  public PBSearchActivity_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PBSearchActivity> create(
      Provider<SearchPresenter> presenterProvider) {
    return new PBSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PBSearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PBSearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}

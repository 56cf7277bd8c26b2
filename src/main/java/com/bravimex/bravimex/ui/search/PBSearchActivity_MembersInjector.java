/*
 * Fills PBSearchActivity's injected presenter and view model factory fields from two providers.
 * Each injectMembers call takes a fresh value from each provider and assigns it through the static
 * inject methods, presenter first.
 */
package com.bravimex.bravimex.ui.search;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and view-model factory fields on PBSearchActivity, which is why those fields
 * are package-private rather than private.
 */
public final class PBSearchActivity_MembersInjector implements MembersInjector<PBSearchActivity> {
  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PBSearchActivity_MembersInjector(Provider<SearchPresenter> presenterProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PBSearchActivity> create(
      Provider<SearchPresenter> presenterProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PBSearchActivity_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PBSearchActivity instance) {
    // Each call asks the providers again, so whether the same presenter is reused depends on the
    // providers' scope.
    injectPresenter(instance, presenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment, usable without an injector instance.
   */
  public static void injectPresenter(PBSearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModelFactory(PBSearchActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

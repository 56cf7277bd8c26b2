/*
 * Lets Dagger fill the viewModelFactory field of an ExploreFragment. create wraps a Provider once.
 * Each injectMembers call asks that Provider for a ViewModelFactory and passes it to the static
 * injectViewModelFactory, which assigns the field directly, so that field must stay visible within
 * this package.
 */
package com.bravimex.bravimex.ui.main.explore;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ExploreFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ExploreFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ExploreFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

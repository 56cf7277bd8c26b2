/*
 * Lets Dagger fill the viewModelFactory field of a FiltersListFragment. create wraps a Provider
 * once. Every injectMembers call takes a ViewModelFactory from that Provider and passes it to the
 * static injectViewModelFactory, which assigns the field directly, so that field must remain
 * visible inside this package.
 */
package com.bravimex.bravimex.ui.main.explore.filters;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersListFragment_MembersInjector implements MembersInjector<FiltersListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FiltersListFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FiltersListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FiltersListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FiltersListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FiltersListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

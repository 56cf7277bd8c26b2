/*
 * Dagger MembersInjector that gives a FeedFragment its view model factory. injectMembers asks the
 * provider for a factory and hands it to injectViewModelFactory, which writes it straight into the
 * fragment's field.
 */
package com.bravimex.bravimex.ui.main.feed;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected view model factory on a FeedFragment.
 */
public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FeedFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FeedFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Calls the provider again on every injection, so each fragment gets whatever the provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FeedFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

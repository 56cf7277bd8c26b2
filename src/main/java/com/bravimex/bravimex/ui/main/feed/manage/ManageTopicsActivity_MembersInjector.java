/*
 * Dagger MembersInjector that gives a ManageTopicsActivity its view model factory. injectMembers
 * asks the provider for a factory and hands it to injectViewModelFactory, which writes it straight
 * into the activity's field.
 */
package com.bravimex.bravimex.ui.main.feed.manage;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected view model factory on a ManageTopicsActivity.
 */
public final class ManageTopicsActivity_MembersInjector implements MembersInjector<ManageTopicsActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ManageTopicsActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManageTopicsActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ManageTopicsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManageTopicsActivity instance) {
    // Calls the provider again on every injection, so each activity gets whatever the provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ManageTopicsActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

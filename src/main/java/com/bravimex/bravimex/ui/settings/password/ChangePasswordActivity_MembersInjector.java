/*
 * Dagger members injector that pulls a ViewModelFactory from its provider and assigns it to the
 * activity's viewModelFactory field. It does this either through injectMembers or through the
 * static injectViewModelFactory.
 */
package com.bravimex.bravimex.ui.settings.password;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected view model factory on a ChangePasswordActivity.
 */
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ChangePasswordActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // One provider lookup per injection call, so the factory's sharing follows the provider's
    // scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChangePasswordActivity instance,
      ViewModelFactory viewModelFactory) {
    // This direct write works only because the field is visible within this package.
    instance.viewModelFactory = viewModelFactory;
  }
}

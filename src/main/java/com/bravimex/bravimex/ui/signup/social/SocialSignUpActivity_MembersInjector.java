/*
 * injectMembers takes one ViewModelFactory from the provider per call and hands it to
 * injectViewModelFactory. That static setter writes the activity's package-private field and can
 * also be used alone with a factory in hand.
 */
package com.bravimex.bravimex.ui.signup.social;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected view model factory on a SocialSignUpActivity.
 */
public final class SocialSignUpActivity_MembersInjector implements MembersInjector<SocialSignUpActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SocialSignUpActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SocialSignUpActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SocialSignUpActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SocialSignUpActivity instance) {
    // Each injection reads the provider again, so a second injection overwrites the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SocialSignUpActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

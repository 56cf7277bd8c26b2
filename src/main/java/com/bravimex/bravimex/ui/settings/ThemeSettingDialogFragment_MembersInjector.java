package com.bravimex.bravimex.ui.settings;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected view model factory on a ThemeSettingDialogFragment.
 */
public final class ThemeSettingDialogFragment_MembersInjector implements MembersInjector<ThemeSettingDialogFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ThemeSettingDialogFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ThemeSettingDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ThemeSettingDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ThemeSettingDialogFragment instance) {
    // Takes a new value from the provider on each injection. initialize triggers this through
    // AndroidSupportInjection.inject before it reads the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ThemeSettingDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field directly. A Kotlin lateinit property exposes its backing field with the
    // setter's visibility, which is what makes this write possible.
    instance.viewModelFactory = viewModelFactory;
  }
}

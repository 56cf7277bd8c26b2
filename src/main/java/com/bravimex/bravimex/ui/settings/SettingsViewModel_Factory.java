/*
 * Dagger factory for the theme view model. The preferences provider is called again on each get,
 * so every view model receives whatever instance that provider returns at that moment; create
 * wraps a provider, and newInstance builds a model from a ready instance.
 */
package com.bravimex.bravimex.ui.settings;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SettingsViewModel on each get() from the preferences.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PBPreferences> pbPreferencesProvider;

  public SettingsViewModel_Factory(Provider<PBPreferences> pbPreferencesProvider) {
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  @Override
  public SettingsViewModel get() {
    return new SettingsViewModel(pbPreferencesProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<PBPreferences> pbPreferencesProvider) {
    return new SettingsViewModel_Factory(pbPreferencesProvider);
  }

  public static SettingsViewModel newInstance(PBPreferences pbPreferences) {
    return new SettingsViewModel(pbPreferences);
  }
}

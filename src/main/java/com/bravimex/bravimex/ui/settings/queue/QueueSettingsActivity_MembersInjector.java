/*
 * Fills QueueSettingsActivity's two injected fields. injectMembers reads one value from each
 * provider and hands it to the static setters, presenter before preferences. The setters also let
 * a caller assign a field directly from a value it already holds.
 */
package com.bravimex.bravimex.ui.settings.queue;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected presenter and preferences fields from their providers, one new get() each
 * per injection.
 */
public final class QueueSettingsActivity_MembersInjector implements MembersInjector<QueueSettingsActivity> {
  private final Provider<QueueSettingsPresenter> presenterProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  public QueueSettingsActivity_MembersInjector(Provider<QueueSettingsPresenter> presenterProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  public static MembersInjector<QueueSettingsActivity> create(
      Provider<QueueSettingsPresenter> presenterProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    return new QueueSettingsActivity_MembersInjector(presenterProvider, pbPreferencesProvider);
  }

  @Override
  public void injectMembers(QueueSettingsActivity instance) {
    // The fields are package-private, which is what lets these setters in the same package assign
    // them.
    injectPresenter(instance, presenterProvider.get());
    injectPbPreferences(instance, pbPreferencesProvider.get());
  }

  public static void injectPresenter(QueueSettingsActivity instance, QueueSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPbPreferences(QueueSettingsActivity instance, PBPreferences pbPreferences) {
    instance.pbPreferences = pbPreferences;
  }
}

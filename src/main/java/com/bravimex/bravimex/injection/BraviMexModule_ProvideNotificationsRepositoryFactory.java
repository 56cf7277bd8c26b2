/*
 * Adapts BraviMexModule.provideNotificationsRepository to the Factory interface and needs only
 * preferences. get() resolves the preferences provider, and the static helper asks the module for
 * a repository, rejecting null. Because the module builds a new PBNotificationsRepositoryImpl each
 * time, repeated get() calls return distinct repositories.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.repository.notifications.PBNotificationsRepository;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PBNotificationsRepository by passing provided preferences to BraviMexModule.
 */
public final class BraviMexModule_ProvideNotificationsRepositoryFactory implements Factory<PBNotificationsRepository> {
  private final BraviMexModule module;

  private final Provider<PBPreferences> pbPreferencesProvider;

  public BraviMexModule_ProvideNotificationsRepositoryFactory(BraviMexModule module,
      Provider<PBPreferences> pbPreferencesProvider) {
    this.module = module;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  @Override
  public PBNotificationsRepository get() {
    // Preferences are fetched on each get() call rather than being stored when the factory is
    // constructed.
    return provideNotificationsRepository(module, pbPreferencesProvider.get());
  }

  public static BraviMexModule_ProvideNotificationsRepositoryFactory create(
      BraviMexModule module, Provider<PBPreferences> pbPreferencesProvider) {
    return new BraviMexModule_ProvideNotificationsRepositoryFactory(module, pbPreferencesProvider);
  }

  public static PBNotificationsRepository provideNotificationsRepository(BraviMexModule instance,
      PBPreferences preferences) {
    // A null return from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationsRepository(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

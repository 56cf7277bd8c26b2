/*
 * Builds PBAccountRepositoryImpl instances for Dagger: create wraps three providers in a factory,
 * and each get() pulls a database, preferences and cache from them and passes them to newInstance,
 * which calls the constructor directly.
 */
package com.bravimex.bravimex.repository.account;

import com.bravimex.bravimex.db.PBDatabase;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBAccountRepositoryImpl_Factory implements Factory<PBAccountRepositoryImpl> {
  private final Provider<PBDatabase> pbDatabaseProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public PBAccountRepositoryImpl_Factory(Provider<PBDatabase> pbDatabaseProvider,
      Provider<PBPreferences> pbPreferencesProvider, Provider<BraviMexCache> pbCacheProvider) {
    this.pbDatabaseProvider = pbDatabaseProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  /**
   * Asks every provider anew on each call and keeps nothing itself, so each call builds a new
   * repository, and whether repositories share a database, preferences or cache depends only on
   * what the providers return.
   */
  @Override
  public PBAccountRepositoryImpl get() {
    return newInstance(pbDatabaseProvider.get(), pbPreferencesProvider.get(), pbCacheProvider.get());
  }

  public static PBAccountRepositoryImpl_Factory create(Provider<PBDatabase> pbDatabaseProvider,
      Provider<PBPreferences> pbPreferencesProvider, Provider<BraviMexCache> pbCacheProvider) {
    return new PBAccountRepositoryImpl_Factory(pbDatabaseProvider, pbPreferencesProvider, pbCacheProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold all three dependencies;
   * the argument order matches the constructor.
   */
  public static PBAccountRepositoryImpl newInstance(PBDatabase pbDatabase,
      PBPreferences pbPreferences, BraviMexCache pbCache) {
    return new PBAccountRepositoryImpl(pbDatabase, pbPreferences, pbCache);
  }
}

/*
 * Wraps BraviMexModule.provideAccountRepository as a Factory. get() pulls a database, preferences
 * and cache from their providers at call time and hands them to the static helper. The helper
 * calls the module and rejects a null result. No instance is cached in this class, so each get()
 * yields whatever the module returns for that call, which is a new PBAccountRepositoryImpl each
 * time.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.db.PBDatabase;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PBAccountRepository by delegating to BraviMexModule with dependencies taken from the
 * three providers.
 */
public final class BraviMexModule_ProvideAccountRepositoryFactory implements Factory<PBAccountRepository> {
  private final BraviMexModule module;

  private final Provider<PBDatabase> databaseProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  private final Provider<BraviMexCache> cacheProvider;

  public BraviMexModule_ProvideAccountRepositoryFactory(BraviMexModule module,
      Provider<PBDatabase> databaseProvider, Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> cacheProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PBAccountRepository get() {
    // Each call resolves the three providers afresh, in the order database, preferences, cache,
    // before delegating, so none of them is touched until the first get().
    return provideAccountRepository(module, databaseProvider.get(), pbPreferencesProvider.get(), cacheProvider.get());
  }

  public static BraviMexModule_ProvideAccountRepositoryFactory create(BraviMexModule module,
      Provider<PBDatabase> databaseProvider, Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> cacheProvider) {
    return new BraviMexModule_ProvideAccountRepositoryFactory(module, databaseProvider, pbPreferencesProvider, cacheProvider);
  }

  public static PBAccountRepository provideAccountRepository(BraviMexModule instance,
      PBDatabase database, PBPreferences preferences, BraviMexCache cache) {
    // A null from the module raises NullPointerException with this message, since the binding is
    // not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideAccountRepository(database, preferences, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts BraviMexModule.providePostRepository to the Factory interface. get() resolves database,
 * preferences and cache at call time, and the static helper passes them to the module, rejecting a
 * null result. Because the module constructs a new PBPostsRepositoryImpl per call, each get()
 * returns a separate repository built on whatever collaborators the providers return.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.db.PBDatabase;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PBPostsRepository by delegating to BraviMexModule with database, preferences and
 * cache from their providers.
 */
public final class BraviMexModule_ProvidePostRepositoryFactory implements Factory<PBPostsRepository> {
  private final BraviMexModule module;

  private final Provider<PBDatabase> databaseProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  private final Provider<BraviMexCache> cacheProvider;

  public BraviMexModule_ProvidePostRepositoryFactory(BraviMexModule module,
      Provider<PBDatabase> databaseProvider, Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> cacheProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PBPostsRepository get() {
    // Providers are read on every call in argument order, database then preferences then cache, so
    // none of them is touched before the first get().
    return providePostRepository(module, databaseProvider.get(), pbPreferencesProvider.get(), cacheProvider.get());
  }

  public static BraviMexModule_ProvidePostRepositoryFactory create(BraviMexModule module,
      Provider<PBDatabase> databaseProvider, Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> cacheProvider) {
    return new BraviMexModule_ProvidePostRepositoryFactory(module, databaseProvider, pbPreferencesProvider, cacheProvider);
  }

  public static PBPostsRepository providePostRepository(BraviMexModule instance,
      PBDatabase database, PBPreferences preferences, BraviMexCache cache) {
    // Throws NullPointerException with this message when the module returns null, since the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(instance.providePostRepository(database, preferences, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts BraviMexModule.provideCache to the Factory interface. get() reads the Context provider on
 * each call and passes the result through the static helper, which calls the module and rejects
 * null.
 */
package com.bravimex.bravimex.injection;

import android.content.Context;

import com.bravimex.bravimex.repository.cache.BraviMexCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BraviMexCache by passing the provided Context to BraviMexModule.provideCache.
 */
public final class BraviMexModule_ProvideCacheFactory implements Factory<BraviMexCache> {
  private final BraviMexModule module;

  private final Provider<Context> contextProvider;

  public BraviMexModule_ProvideCacheFactory(BraviMexModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BraviMexCache get() {
    // This class keeps no instance, so every get() asks the module for a new cache.
    return provideCache(module, contextProvider.get());
  }

  public static BraviMexModule_ProvideCacheFactory create(BraviMexModule module,
      Provider<Context> contextProvider) {
    return new BraviMexModule_ProvideCacheFactory(module, contextProvider);
  }

  public static BraviMexCache provideCache(BraviMexModule instance, Context context) {
    // A null result from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

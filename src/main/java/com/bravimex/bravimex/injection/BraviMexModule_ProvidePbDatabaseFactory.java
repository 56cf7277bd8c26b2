/*
 * Adapts BraviMexModule.providePbDatabase to the Factory interface. get() resolves the Context,
 * and the static helper passes it to the module, which opens the database through
 * PBDatabase.create.
 */
package com.bravimex.bravimex.injection;

import android.content.Context;

import com.bravimex.bravimex.db.PBDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PBDatabase by passing the provided Context to BraviMexModule.providePbDatabase.
 */
public final class BraviMexModule_ProvidePbDatabaseFactory implements Factory<PBDatabase> {
  private final BraviMexModule module;

  private final Provider<Context> contextProvider;

  public BraviMexModule_ProvidePbDatabaseFactory(BraviMexModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PBDatabase get() {
    // Calls the module again on every invocation, since this class holds no database instance of
    // its own.
    return providePbDatabase(module, contextProvider.get());
  }

  public static BraviMexModule_ProvidePbDatabaseFactory create(BraviMexModule module,
      Provider<Context> contextProvider) {
    return new BraviMexModule_ProvidePbDatabaseFactory(module, contextProvider);
  }

  public static PBDatabase providePbDatabase(BraviMexModule instance, Context context) {
    // A null database from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.providePbDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies PBPreferences to Dagger. On every get call it takes a Context from its provider and
 * hands it to the module's provideSharedPreferences, so the module always receives a live Context.
 * A null result is rejected rather than returned.
 */
package com.bravimex.bravimex.injection;

import android.content.Context;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BraviMexModule_ProvideSharedPreferencesFactory
    implements Factory<PBPreferences> {
  private final BraviMexModule module;

  /**
   * This is read inside get, not in the constructor, so the Context is fetched fresh on each get
   * call.
   */
  private final Provider<Context> contextProvider;

  public BraviMexModule_ProvideSharedPreferencesFactory(
      BraviMexModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PBPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static BraviMexModule_ProvideSharedPreferencesFactory create(
      BraviMexModule module, Provider<Context> contextProvider) {
    return new BraviMexModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * When the module returns null for this Context, checkNotNull throws a NullPointerException with
   * the message below.
   */
  public static PBPreferences provideSharedPreferences(BraviMexModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

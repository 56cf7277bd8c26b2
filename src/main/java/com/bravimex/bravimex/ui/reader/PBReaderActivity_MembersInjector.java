/*
 * Dagger members injector that sets the reader activity's preferences field from a provider,
 * resolving a value on each injectMembers call. injectPbPreferences assigns an already built
 * preferences object directly.
 */
package com.bravimex.bravimex.ui.reader;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBReaderActivity_MembersInjector implements MembersInjector<PBReaderActivity> {
  private final Provider<PBPreferences> pbPreferencesProvider;

  public PBReaderActivity_MembersInjector(Provider<PBPreferences> pbPreferencesProvider) {
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  public static MembersInjector<PBReaderActivity> create(
      Provider<PBPreferences> pbPreferencesProvider) {
    return new PBReaderActivity_MembersInjector(pbPreferencesProvider);
  }

  @Override
  public void injectMembers(PBReaderActivity instance) {
    injectPbPreferences(instance, pbPreferencesProvider.get());
  }

  public static void injectPbPreferences(PBReaderActivity instance, PBPreferences pbPreferences) {
    // Writes straight to the field, so the field must stay non-private for this to compile.
    instance.pbPreferences = pbPreferences;
  }
}

/*
 * Sets the two injected fields of PBFirebaseInstanceIdService from providers. The constructor and
 * create only store the providers. injectMembers asks each provider for an instance on every call,
 * account repository first, and writes it into the service's package-private fields through the
 * static inject methods. Callers can also use those static methods to set a single field directly.
 */
package com.bravimex.bravimex.service.fcm;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBFirebaseInstanceIdService_MembersInjector implements MembersInjector<PBFirebaseInstanceIdService> {
  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  public PBFirebaseInstanceIdService_MembersInjector(Provider<PBAccountRepository> accountRepositoryProvider, Provider<PBPreferences> pbPreferencesProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  public static MembersInjector<PBFirebaseInstanceIdService> create(Provider<PBAccountRepository> accountRepositoryProvider, Provider<PBPreferences> pbPreferencesProvider) {
    return new PBFirebaseInstanceIdService_MembersInjector(accountRepositoryProvider, pbPreferencesProvider);
  }

  @Override
  public void injectMembers(PBFirebaseInstanceIdService instance) {
    // Instances are not cached here; each injectMembers call goes back to the providers.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectPbPreferences(instance, pbPreferencesProvider.get());
  }

  public static void injectAccountRepository(PBFirebaseInstanceIdService instance, PBAccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectPbPreferences(PBFirebaseInstanceIdService instance, PBPreferences pbPreferences) {
    instance.pbPreferences = pbPreferences;
  }
}

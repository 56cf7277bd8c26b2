/*
 * Sets the two injected fields of PBFirebaseMessageService from providers. The constructor and
 * create only store the providers. On every call, injectMembers gets an account repository and
 * then a notifications repository from them and writes each into the service's package-private
 * fields through the static inject methods. Callers can also use those methods to set one field
 * directly. The service's onCreate relies on both fields being set before it starts its company
 * lookup.
 */
package com.bravimex.bravimex.service.fcm;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.notifications.PBNotificationsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBFirebaseMessageService_MembersInjector implements MembersInjector<PBFirebaseMessageService> {
  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<PBNotificationsRepository> notificationsRepositoryProvider;

  public PBFirebaseMessageService_MembersInjector(Provider<PBAccountRepository> accountRepositoryProvider, Provider<PBNotificationsRepository> notificationsRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  public static MembersInjector<PBFirebaseMessageService> create(Provider<PBAccountRepository> accountRepositoryProvider, Provider<PBNotificationsRepository> notificationsRepositoryProvider) {
    return new PBFirebaseMessageService_MembersInjector(accountRepositoryProvider, notificationsRepositoryProvider);
  }

  @Override
  public void injectMembers(PBFirebaseMessageService instance) {
    // Providers are read on each call rather than cached, so repeated injections may receive
    // different instances depending on how they are bound.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
  }

  public static void injectAccountRepository(PBFirebaseMessageService instance, PBAccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectNotificationsRepository(PBFirebaseMessageService instance, PBNotificationsRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }
}

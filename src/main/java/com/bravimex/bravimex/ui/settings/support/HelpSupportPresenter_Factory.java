/*
 * Supplies HelpSupportPresenter to Dagger. create wraps the repository provider, and newInstance
 * builds one from a repository value already at hand; both go through the same constructor.
 */
package com.bravimex.bravimex.ui.settings.support;

import com.bravimex.bravimex.repository.account.PBAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get() call from the account repository provider.
 */
public final class HelpSupportPresenter_Factory implements Factory<HelpSupportPresenter> {
  private final Provider<PBAccountRepository> accountRepositoryProvider;

  public HelpSupportPresenter_Factory(
      Provider<PBAccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public HelpSupportPresenter get() {
    // Nothing is cached, so each get() makes a new presenter with its own subscription set.
    return new HelpSupportPresenter(accountRepositoryProvider.get());
  }

  public static HelpSupportPresenter_Factory create(
      Provider<PBAccountRepository> accountRepositoryProvider) {
    return new HelpSupportPresenter_Factory(accountRepositoryProvider);
  }

  public static HelpSupportPresenter newInstance(
      PBAccountRepository accountRepository) {
    return new HelpSupportPresenter(accountRepository);
  }
}

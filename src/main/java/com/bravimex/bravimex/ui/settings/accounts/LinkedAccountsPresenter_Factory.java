/*
 * Dagger factory for LinkedAccountsPresenter. Instances hold two providers and resolve them inside
 * get(). The static create builds the factory, and newInstance builds a presenter straight from
 * values the caller already has.
 */
package com.bravimex.bravimex.ui.settings.accounts;

import com.bravimex.bravimex.repository.account.PBAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get() call, pulling each dependency from its provider.
 */
public final class LinkedAccountsPresenter_Factory implements Factory<LinkedAccountsPresenter> {
  private final Provider<LinkedAccountsContract.View> viewProvider;

  private final Provider<PBAccountRepository> accountRepositoryProvider;

  public LinkedAccountsPresenter_Factory(
      Provider<LinkedAccountsContract.View> viewProvider,
      Provider<PBAccountRepository> accountRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public LinkedAccountsPresenter get() {
    // Resolves the view first and the repository second, matching the constructor's parameter
    // order.
    return new LinkedAccountsPresenter(viewProvider.get(), accountRepositoryProvider.get());
  }

  public static LinkedAccountsPresenter_Factory create(
      Provider<LinkedAccountsContract.View> viewProvider,
      Provider<PBAccountRepository> accountRepositoryProvider) {
    return new LinkedAccountsPresenter_Factory(viewProvider, accountRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely, so each call uses exactly the view and repository passed in.
   */
  public static LinkedAccountsPresenter newInstance(
      LinkedAccountsContract.View view,
      PBAccountRepository accountRepository) {
    return new LinkedAccountsPresenter(view, accountRepository);
  }
}

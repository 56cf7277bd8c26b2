/*
 * Dagger factory that builds a new MagicLinkPresenter on each get. At that moment it pulls the
 * account repository, the view and the preferences from their providers.
 */
package com.bravimex.bravimex.ui.login.magiclink;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagicLinkPresenter_Factory implements Factory<MagicLinkPresenter> {
  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<MagicLinkContract.View> viewProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  public MagicLinkPresenter_Factory(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<MagicLinkContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  /**
   * No instance is cached here, so two calls give two presenters; the providers are read in
   * constructor argument order.
   */
  @Override
  public MagicLinkPresenter get() {
    return new MagicLinkPresenter(
        accountRepositoryProvider.get(), viewProvider.get(), pbPreferencesProvider.get());
  }

  /**
   * create only stores the providers, and nothing is resolved until get is called.
   */
  public static MagicLinkPresenter_Factory create(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<MagicLinkContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    return new MagicLinkPresenter_Factory(
        accountRepositoryProvider, viewProvider, pbPreferencesProvider);
  }

  /**
   * newInstance skips the providers, for callers that already hold all three dependencies.
   */
  public static MagicLinkPresenter newInstance(
      PBAccountRepository accountRepository,
      MagicLinkContract.View view,
      PBPreferences pbPreferences) {
    return new MagicLinkPresenter(accountRepository, view, pbPreferences);
  }
}

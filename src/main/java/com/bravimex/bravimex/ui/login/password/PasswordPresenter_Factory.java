/*
 * Builds PasswordPresenter instances for Dagger from three providers, one per constructor
 * argument. get pulls a value from each provider and hands them to newInstance, which calls the
 * package-private constructor in the same argument order. create only wraps the providers in a new
 * factory.
 */
package com.bravimex.bravimex.ui.login.password;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<PasswordContract.View> viewProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  public PasswordPresenter_Factory(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<PasswordContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  @Override
  public PasswordPresenter get() {
    // Providers are read on every get, so two calls build two presenters, each with whatever its
    // providers return at that moment.
    return newInstance(
        accountRepositoryProvider.get(), viewProvider.get(), pbPreferencesProvider.get());
  }

  public static PasswordPresenter_Factory create(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<PasswordContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    return new PasswordPresenter_Factory(
        accountRepositoryProvider, viewProvider, pbPreferencesProvider);
  }

  /**
   * Static path that skips the providers entirely, and its argument order must match the
   * constructor.
   */
  public static PasswordPresenter newInstance(
      PBAccountRepository accountRepository,
      PasswordContract.View view,
      PBPreferences pbPreferences) {
    return new PasswordPresenter(accountRepository, view, pbPreferences);
  }
}

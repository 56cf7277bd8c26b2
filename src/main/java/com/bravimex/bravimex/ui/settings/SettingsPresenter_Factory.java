/*
 * Dagger factory for SettingsPresenter that holds one provider per constructor argument. get
 * builds a new presenter each time from values fetched from those providers in constructor order:
 * account repository, view, preferences and cache. create builds the factory from providers, and
 * newInstance builds a presenter from values already in hand.
 */
package com.bravimex.bravimex.ui.settings;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<SettingsContract.View> viewProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public SettingsPresenter_Factory(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<SettingsContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  @Override
  public SettingsPresenter get() {
    // No instance is kept here, so two calls yield two separate presenters, each with its own
    // CompositeDisposable and user field.
    return new SettingsPresenter(accountRepositoryProvider.get(), viewProvider.get(), pbPreferencesProvider.get(), pbCacheProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<SettingsContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    return new SettingsPresenter_Factory(accountRepositoryProvider, viewProvider, pbPreferencesProvider, pbCacheProvider);
  }

  /**
   * Builds a presenter from ready values without calling any provider.
   */
  public static SettingsPresenter newInstance(PBAccountRepository accountRepository, SettingsContract.View view, PBPreferences pbPreferences, BraviMexCache pbCache) {
    return new SettingsPresenter(accountRepository, view, pbPreferences, pbCache);
  }
}

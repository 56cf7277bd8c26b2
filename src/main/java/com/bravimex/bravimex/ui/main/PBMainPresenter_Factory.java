/*
 * Builds PBMainPresenter instances for Dagger from five providers. get takes a value from each
 * provider on every call and passes them in constructor order: view, notifications repository,
 * account repository, preferences, cache. create wraps the providers into a factory, and
 * newInstance builds a presenter from ready values without touching providers.
 */
package com.bravimex.bravimex.ui.main;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.notifications.PBNotificationsRepository;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBMainPresenter_Factory implements Factory<PBMainPresenter> {
  private final Provider<PBMainContract.View> viewProvider;

  private final Provider<PBNotificationsRepository> notificationsRepositoryProvider;

  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  /**
   * The preferences parameter is named pbPreferencisProvider and is stored into
   * pbPreferencesProvider.
   */
  public PBMainPresenter_Factory(
      Provider<PBMainContract.View> viewProvider,
      Provider<PBNotificationsRepository> notificationsRepositoryProvider,
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<PBPreferences> pbPreferencisProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    this.viewProvider = viewProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.pbPreferencesProvider = pbPreferencisProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  @Override
  public PBMainPresenter get() {
    // Each call creates a new presenter. Its constructor reads the feature toggles from
    // PBClientData at that moment, so they reflect the config present when get runs.
    return new PBMainPresenter(
        viewProvider.get(), notificationsRepositoryProvider.get(), accountRepositoryProvider.get(),
        pbPreferencesProvider.get(), pbCacheProvider.get());
  }

  public static PBMainPresenter_Factory create(
      Provider<PBMainContract.View> viewProvider,
      Provider<PBNotificationsRepository> notificationsRepositoryProvider,
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    return new PBMainPresenter_Factory(
        viewProvider, notificationsRepositoryProvider, accountRepositoryProvider,
        pbPreferencesProvider, pbCacheProvider);
  }

  /**
   * Argument order must match the presenter constructor, which takes five distinct types, so a
   * swap fails to compile.
   */
  public static PBMainPresenter newInstance(
      PBMainContract.View view,
      PBNotificationsRepository notificationsRepository,
      PBAccountRepository accountRepository,
      PBPreferences pbPreferences,
      BraviMexCache pbCache) {
    return new PBMainPresenter(
        view, notificationsRepository, accountRepository, pbPreferences, pbCache);
  }
}

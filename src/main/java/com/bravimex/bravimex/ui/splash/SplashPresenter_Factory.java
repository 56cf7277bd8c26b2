/*
 * Builds SplashPresenter instances from four providers, one per constructor argument. get asks
 * every provider for a value on each call, so each call makes a new presenter; whether its
 * dependencies are shared depends on those providers. create wraps the providers. newInstance
 * builds a presenter straight from ready values without any provider.
 */
package com.bravimex.bravimex.ui.splash;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<SplashContract.View> viewProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public SplashPresenter_Factory(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<SplashContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  @Override
  public SplashPresenter get() {
    // The argument order must match the presenter constructor: repository, view, preferences,
    // cache.
    return new SplashPresenter(accountRepositoryProvider.get(), viewProvider.get(), pbPreferencesProvider.get(), pbCacheProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<SplashContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    return new SplashPresenter_Factory(accountRepositoryProvider, viewProvider, pbPreferencesProvider, pbCacheProvider);
  }

  public static SplashPresenter newInstance(PBAccountRepository accountRepository, SplashContract.View view, PBPreferences pbPreferences, BraviMexCache pbCache) {
    return new SplashPresenter(accountRepository, view, pbPreferences, pbCache);
  }
}

/*
 * Dagger factory for NotificationSettingsPresenter that holds providers for the view, the account
 * repository and the cache. The static create builds the factory, and newInstance builds a
 * presenter from values the caller already has.
 */
package com.bravimex.bravimex.ui.settings.notifications;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get() call, pulling each dependency from its provider.
 */
public final class NotificationSettingsPresenter_Factory implements Factory<NotificationSettingsPresenter> {
  private final Provider<NotificationSettingsContract.View> viewProvider;

  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public NotificationSettingsPresenter_Factory(
      Provider<NotificationSettingsContract.View> viewProvider,
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    this.viewProvider = viewProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  @Override
  public NotificationSettingsPresenter get() {
    // Resolves all three providers anew on each call, so the presenter receives whatever instances
    // their scopes yield. The arguments follow the constructor's order: view, repository, cache.
    return new NotificationSettingsPresenter(viewProvider.get(), accountRepositoryProvider.get(), pbCacheProvider.get());
  }

  public static NotificationSettingsPresenter_Factory create(
      Provider<NotificationSettingsContract.View> viewProvider,
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    // Only stores the three providers; none is queried until get().
    return new NotificationSettingsPresenter_Factory(viewProvider, accountRepositoryProvider, pbCacheProvider);
  }

  public static NotificationSettingsPresenter newInstance(
      NotificationSettingsContract.View view,
      PBAccountRepository accountRepository,
      BraviMexCache pbCache) {
    // The same construction without providers, for callers that already hold the view, repository
    // and cache.
    return new NotificationSettingsPresenter(view, accountRepository, pbCache);
  }
}

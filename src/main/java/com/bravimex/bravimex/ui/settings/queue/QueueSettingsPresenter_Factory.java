/*
 * Builds QueueSettingsPresenter for dependency injection. get pulls the view, account repository
 * and cache from their providers and passes them to the package-private injected constructor.
 * create wraps the three providers, and newInstance builds a presenter from values that are
 * already resolved.
 */
package com.bravimex.bravimex.ui.settings.queue;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueSettingsPresenter_Factory implements Factory<QueueSettingsPresenter> {
  private final Provider<QueueSettingsContract.View> viewProvider;

  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public QueueSettingsPresenter_Factory(
      Provider<QueueSettingsContract.View> viewProvider,
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    this.viewProvider = viewProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  @Override
  public QueueSettingsPresenter get() {
    // Each call makes a new presenter; whether the view, repository and cache are shared between
    // calls depends on how their providers are scoped.
    return new QueueSettingsPresenter(viewProvider.get(), accountRepositoryProvider.get(), pbCacheProvider.get());
  }

  public static QueueSettingsPresenter_Factory create(
      Provider<QueueSettingsContract.View> viewProvider,
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    return new QueueSettingsPresenter_Factory(viewProvider, accountRepositoryProvider, pbCacheProvider);
  }

  public static QueueSettingsPresenter newInstance(
      QueueSettingsContract.View view,
      PBAccountRepository accountRepository,
      BraviMexCache pbCache) {
    return new QueueSettingsPresenter(view, accountRepository, pbCache);
  }
}

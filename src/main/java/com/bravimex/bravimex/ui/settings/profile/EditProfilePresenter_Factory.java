/*
 * Supplies EditProfilePresenter to Dagger's graph. create wraps the three providers for the graph,
 * while newInstance skips providers and takes the view, account repository and cache as plain
 * values. Both paths reach the same constructor, with the arguments in that order.
 */
package com.bravimex.bravimex.ui.settings.profile;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get() call, pulling each dependency from its provider.
 */
public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final Provider<EditProfileContract.View> viewProvider;

  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<BraviMexCache> pbCacheProvider;

  public EditProfilePresenter_Factory(
      Provider<EditProfileContract.View> viewProvider,
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    this.viewProvider = viewProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.pbCacheProvider = pbCacheProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Providers are read in constructor-argument order, view first, and nothing is cached, so two
    // presenters share a dependency only if its provider returns the same object.
    return new EditProfilePresenter(viewProvider.get(), accountRepositoryProvider.get(), pbCacheProvider.get());
  }

  public static EditProfilePresenter_Factory create(
      Provider<EditProfileContract.View> viewProvider,
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<BraviMexCache> pbCacheProvider) {
    return new EditProfilePresenter_Factory(viewProvider, accountRepositoryProvider, pbCacheProvider);
  }

  public static EditProfilePresenter newInstance(
      EditProfileContract.View view,
      PBAccountRepository accountRepository,
      BraviMexCache pbCache) {
    return new EditProfilePresenter(view, accountRepository, pbCache);
  }
}

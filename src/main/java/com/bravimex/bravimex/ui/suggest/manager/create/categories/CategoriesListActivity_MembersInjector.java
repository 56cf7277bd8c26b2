/*
 * Fills the presenter field of a CategoriesListActivity from a provider, which is how the
 * AndroidInjection.inject call in hookUpPresenter sets it. Each injectMembers call fetches a fresh
 * value from the provider.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesListActivity_MembersInjector implements MembersInjector<CategoriesListActivity> {
  private final Provider<CategoriesListPresenter> presenterProvider;

  public CategoriesListActivity_MembersInjector(Provider<CategoriesListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoriesListActivity> create(
      Provider<CategoriesListPresenter> presenterProvider) {
    return new CategoriesListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoriesListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoriesListActivity instance,
      CategoriesListPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Supplies the view role for injection by passing the activity from its provider to
 * CategoriesModule.provideView. Both get and the static provideView reject a null result with the
 * given message instead of handing null to the presenter.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesModule_ProvideViewFactory implements
    Factory<CategoriesContract.View> {
  private final CategoriesModule module;

  private final Provider<CategoriesListActivity> activityProvider;

  public CategoriesModule_ProvideViewFactory(CategoriesModule module,
      Provider<CategoriesListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CategoriesContract.View get() {
    // provideView returns the activity it receives, so this check fails only when the activity
    // provider itself yields null.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CategoriesModule_ProvideViewFactory create(CategoriesModule module,
      Provider<CategoriesListActivity> activityProvider) {
    return new CategoriesModule_ProvideViewFactory(module, activityProvider);
  }

  public static CategoriesContract.View provideView(CategoriesModule module,
      CategoriesListActivity activity) {
    return Preconditions.checkNotNull(
        module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces the search view contract by calling SearchModule.provideView with the activity taken
 * from its provider. Each get() asks the provider for the activity and passes it through the
 * module method.
 */
package com.bravimex.bravimex.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideViewFactory implements Factory<SearchContract.View> {
  private final SearchModule module;

  private final Provider<PBSearchActivity> activityProvider;

  public SearchModule_ProvideViewFactory(SearchModule module,
      Provider<PBSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchContract.View get() {
    return provideView(module, activityProvider.get());
  }

  public static SearchModule_ProvideViewFactory create(SearchModule module,
      Provider<PBSearchActivity> activityProvider) {
    return new SearchModule_ProvideViewFactory(module, activityProvider);
  }

  public static SearchContract.View provideView(SearchModule instance,
      PBSearchActivity activity) {
    // A null result from the module method raises an error here instead of reaching the presenter.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

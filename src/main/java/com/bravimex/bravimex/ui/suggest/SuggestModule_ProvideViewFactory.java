/*
 * Produces SuggestContract.View for injection by passing the activity from its provider through
 * SuggestModule.provideView. Each get call asks the provider again. The static helpers allow
 * construction or direct provision without an instance.
 */
package com.bravimex.bravimex.ui.suggest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestModule_ProvideViewFactory implements Factory<SuggestContract.View> {
  private final SuggestModule module;

  private final Provider<SuggestContentActivity> activityProvider;

  public SuggestModule_ProvideViewFactory(SuggestModule module,
      Provider<SuggestContentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SuggestContract.View get() {
    // Resolves the activity lazily, at the moment the view is requested.
    return provideView(module, activityProvider.get());
  }

  public static SuggestModule_ProvideViewFactory create(SuggestModule module,
      Provider<SuggestContentActivity> activityProvider) {
    return new SuggestModule_ProvideViewFactory(module, activityProvider);
  }

  public static SuggestContract.View provideView(SuggestModule instance,
      SuggestContentActivity activity) {
    // A null result from the module fails here with the given message instead of being injected.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the main screen's view to Dagger: get pulls the activity from its provider and passes
 * it to the module's provideView method. A null result is rejected with an exception instead of
 * being injected.
 */
package com.bravimex.bravimex.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PBMainModule_ProvideViewFactory implements Factory<PBMainContract.View> {
  private final PBMainModule module;

  private final Provider<PBMainActivity> activityProvider;

  public PBMainModule_ProvideViewFactory(PBMainModule module, Provider<PBMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PBMainContract.View get() {
    // The activity provider is asked again on every call, so this factory caches nothing itself.
    return provideView(module, activityProvider.get());
  }

  public static PBMainModule_ProvideViewFactory create(PBMainModule module, Provider<PBMainActivity> activityProvider) {
    return new PBMainModule_ProvideViewFactory(module, activityProvider);
  }

  public static PBMainContract.View provideView(PBMainModule instance, PBMainActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

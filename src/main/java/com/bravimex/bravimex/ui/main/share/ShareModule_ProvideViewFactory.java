/*
 * Supplies the share view contract to Dagger. On every get it reads the activity from its provider
 * and passes it through the module's provideView.
 */
package com.bravimex.bravimex.ui.main.share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideViewFactory implements Factory<ShareContract.View> {
  private final ShareModule module;

  private final Provider<ShareActivity> activityProvider;

  public ShareModule_ProvideViewFactory(ShareModule module,
      Provider<ShareActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShareContract.View get() {
    return provideView(module, activityProvider.get());
  }

  public static ShareModule_ProvideViewFactory create(ShareModule module,
      Provider<ShareActivity> activityProvider) {
    return new ShareModule_ProvideViewFactory(module, activityProvider);
  }

  public static ShareContract.View provideView(ShareModule instance, ShareActivity activity) {
    // If the module returns null this throws a NullPointerException with this message, because the
    // binding is not declared nullable.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

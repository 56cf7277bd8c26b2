/*
 * Supplies the saved posts view contract to Dagger. It takes the activity from its provider and
 * passes it through the module's provideView. The static provideView throws a NullPointerException
 * with the message shown if the module returns null, because the binding is not declared nullable.
 */
package com.bravimex.bravimex.ui.main.saved;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedPostsModule_ProvideViewFactory implements Factory<SavedPostsContract.View> {
  private final SavedPostsModule module;

  private final Provider<SavedPostsActivity> activityProvider;

  public SavedPostsModule_ProvideViewFactory(SavedPostsModule module,
      Provider<SavedPostsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SavedPostsContract.View get() {
    // The activity is looked up again on every get.
    return provideView(module, activityProvider.get());
  }

  public static SavedPostsModule_ProvideViewFactory create(SavedPostsModule module,
      Provider<SavedPostsActivity> activityProvider) {
    return new SavedPostsModule_ProvideViewFactory(module, activityProvider);
  }

  public static SavedPostsContract.View provideView(SavedPostsModule instance,
      SavedPostsActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

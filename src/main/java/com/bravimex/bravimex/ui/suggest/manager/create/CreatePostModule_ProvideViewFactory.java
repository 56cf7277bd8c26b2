/*
 * Dagger factory that supplies CreatePostContract.View by passing the provided activity to
 * CreatePostModule.provideView.
 */
package com.bravimex.bravimex.ui.suggest.manager.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePostModule_ProvideViewFactory implements Factory<CreatePostContract.View> {
  private final CreatePostModule module;

  private final Provider<CreatePostActivity> activityProvider;

  public CreatePostModule_ProvideViewFactory(CreatePostModule module,
      Provider<CreatePostActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CreatePostContract.View get() {
    // Asks the provider on every call; this factory keeps no instance.
    return provideView(module, activityProvider.get());
  }

  public static CreatePostModule_ProvideViewFactory create(CreatePostModule module,
      Provider<CreatePostActivity> activityProvider) {
    // Builds the same factory as the constructor, for callers that create it statically.
    return new CreatePostModule_ProvideViewFactory(module, activityProvider);
  }

  public static CreatePostContract.View provideView(CreatePostModule instance,
      CreatePostActivity activity) {
    // A null from the module throws a NullPointerException with this message, since provideView is
    // not marked nullable.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

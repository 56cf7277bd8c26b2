/*
 * Dagger factory that supplies the edit profile contract view. It runs the activity from its
 * provider through EditProfileModule.provideView, which returns the activity.
 */
package com.bravimex.bravimex.ui.settings.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvideViewFactory implements Factory<EditProfileContract.View> {
  private final EditProfileModule module;

  private final Provider<EditProfileActivity> activityProvider;

  public EditProfileModule_ProvideViewFactory(EditProfileModule module,
      Provider<EditProfileActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EditProfileContract.View get() {
    // Goes through the static method so every caller gets the same null check.
    return provideView(module, activityProvider.get());
  }

  public static EditProfileModule_ProvideViewFactory create(EditProfileModule module,
      Provider<EditProfileActivity> activityProvider) {
    return new EditProfileModule_ProvideViewFactory(module, activityProvider);
  }

  public static EditProfileContract.View provideView(EditProfileModule instance, EditProfileActivity activity) {
    // Throws a NullPointerException with this message if provideView returns null, since that
    // method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

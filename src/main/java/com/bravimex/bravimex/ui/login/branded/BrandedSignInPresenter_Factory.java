/*
 * Dagger factory that builds a new BrandedSignInPresenter on every get call, fetching the view and
 * PBPreferences from their providers at that moment. create only wraps the two providers.
 * newInstance calls the package-private constructor directly, so code in this package can build a
 * presenter without providers.
 */
package com.bravimex.bravimex.ui.login.branded;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedSignInPresenter_Factory implements Factory<BrandedSignInPresenter> {
  private final Provider<BrandedSignInContract.View> viewProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  public BrandedSignInPresenter_Factory(Provider<BrandedSignInContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    this.viewProvider = viewProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  @Override
  public BrandedSignInPresenter get() {
    // Both providers are queried on each call, so no presenter or dependency is reused by this
    // factory.
    return newInstance(viewProvider.get(), pbPreferencesProvider.get());
  }

  public static BrandedSignInPresenter_Factory create(
      Provider<BrandedSignInContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    return new BrandedSignInPresenter_Factory(viewProvider, pbPreferencesProvider);
  }

  public static BrandedSignInPresenter newInstance(BrandedSignInContract.View view,
      PBPreferences pbPreferences) {
    return new BrandedSignInPresenter(view, pbPreferences);
  }
}

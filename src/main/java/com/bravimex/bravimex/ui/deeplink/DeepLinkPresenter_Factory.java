/*
 * Dagger factory that builds a new DeepLinkPresenter on every get() call from the view and
 * preferences providers. newInstance builds one directly from values that are already resolved.
 */
package com.bravimex.bravimex.ui.deeplink;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkPresenter_Factory implements Factory<DeepLinkPresenter> {
  private final Provider<DeepLinkContract.View> viewProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  public DeepLinkPresenter_Factory(Provider<DeepLinkContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    this.viewProvider = viewProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  @Override
  public DeepLinkPresenter get() {
    // Each call asks both providers again and returns a new presenter, not a shared one.
    return new DeepLinkPresenter(viewProvider.get(), pbPreferencesProvider.get());
  }

  public static DeepLinkPresenter_Factory create(Provider<DeepLinkContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    return new DeepLinkPresenter_Factory(viewProvider, pbPreferencesProvider);
  }

  public static DeepLinkPresenter newInstance(DeepLinkContract.View view,
      PBPreferences pbPreferences) {
    return new DeepLinkPresenter(view, pbPreferences);
  }
}

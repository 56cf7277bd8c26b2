/*
 * Creates a SuggestPresenter for injection from a provider of the view and a provider of the
 * preferences. Each get call builds a new presenter from fresh provider values, so nothing is
 * cached here. create wraps the providers in a factory, while newInstance builds a presenter
 * straight from values already in hand.
 */
package com.bravimex.bravimex.ui.suggest;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestPresenter_Factory implements Factory<SuggestPresenter> {
  private final Provider<SuggestContract.View> viewProvider;

  private final Provider<PBPreferences> pbPreferencesProvider;

  public SuggestPresenter_Factory(Provider<SuggestContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    this.viewProvider = viewProvider;
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  @Override
  public SuggestPresenter get() {
    // No scoping here: every request yields a separate presenter with its own subscriptions and
    // state.
    return new SuggestPresenter(viewProvider.get(), pbPreferencesProvider.get());
  }

  public static SuggestPresenter_Factory create(Provider<SuggestContract.View> viewProvider,
      Provider<PBPreferences> pbPreferencesProvider) {
    return new SuggestPresenter_Factory(viewProvider, pbPreferencesProvider);
  }

  /**
   * Bypasses the providers, so the caller is responsible for supplying both dependencies.
   */
  public static SuggestPresenter newInstance(SuggestContract.View view, PBPreferences pbPreferences) {
    return new SuggestPresenter(view, pbPreferences);
  }
}

/*
 * Sets the fragment's preferences field from a provider. create wraps the provider, and
 * injectMembers fetches a value on each call and passes it to injectPbPreferences, which writes
 * the package-visible field directly.
 */
package com.bravimex.bravimex.ui.main.timeline.list;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineListFragment_MembersInjector implements MembersInjector<TimelineListFragment> {
  private final Provider<PBPreferences> pbPreferencesProvider;

  public TimelineListFragment_MembersInjector(Provider<PBPreferences> pbPreferencesProvider) {
    this.pbPreferencesProvider = pbPreferencesProvider;
  }

  public static MembersInjector<TimelineListFragment> create(
      Provider<PBPreferences> pbPreferencesProvider) {
    return new TimelineListFragment_MembersInjector(pbPreferencesProvider);
  }

  @Override
  public void injectMembers(TimelineListFragment instance) {
    // The provider is queried on every injection; whether it returns the same instance depends on
    // how it is bound.
    injectPbPreferences(instance, pbPreferencesProvider.get());
  }

  public static void injectPbPreferences(TimelineListFragment instance,
      PBPreferences pbPreferences) {
    instance.pbPreferences = pbPreferences;
  }
}

/*
 * Dagger MembersInjector that gives a LeaderboardPointsFragment its view model factory.
 * injectMembers asks the provider for a factory and injectViewModelFactory writes it into the
 * fragment's field.
 */
package com.bravimex.bravimex.ui.main.leaderboard.points;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected view model factory on a LeaderboardPointsFragment.
 */
public final class LeaderboardPointsFragment_MembersInjector implements MembersInjector<LeaderboardPointsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LeaderboardPointsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LeaderboardPointsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LeaderboardPointsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LeaderboardPointsFragment instance) {
    // Calls the provider again on every injection, so each fragment gets whatever the provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LeaderboardPointsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Dagger MembersInjector that gives a LeaderBoardFragment its presenter. injectMembers takes a
 * presenter from the provider and injectPresenter writes it into the fragment's field.
 */
package com.bravimex.bravimex.ui.main.leaderboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderBoardFragment_MembersInjector implements MembersInjector<LeaderBoardFragment> {
  private final Provider<PBLeaderBoardPresenter> presenterProvider;

  public LeaderBoardFragment_MembersInjector(Provider<PBLeaderBoardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaderBoardFragment> create(
      Provider<PBLeaderBoardPresenter> presenterProvider) {
    return new LeaderBoardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaderBoardFragment instance) {
    // Calls the provider on every injection, so whether fragments share a presenter depends on how
    // that provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeaderBoardFragment instance, PBLeaderBoardPresenter presenter) {
    instance.presenter = presenter;
  }
}

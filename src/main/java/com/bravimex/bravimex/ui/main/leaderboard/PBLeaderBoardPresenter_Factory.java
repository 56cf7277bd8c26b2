/*
 * Dagger factory that builds PBLeaderBoardPresenter instances. get() pulls the repository and the
 * view from their providers on each call and passes them to the presenter's package-private
 * constructor through newInstance. No instance is cached here, so scoping, if any, comes from
 * whatever wraps this factory.
 */
package com.bravimex.bravimex.ui.main.leaderboard;

import com.bravimex.bravimex.repository.account.PBAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBLeaderBoardPresenter_Factory implements Factory<PBLeaderBoardPresenter> {
  private final Provider<PBAccountRepository> accountRepositoryProvider;

  private final Provider<PBLeaderBoardContract.View> viewProvider;

  public PBLeaderBoardPresenter_Factory(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<PBLeaderBoardContract.View> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PBLeaderBoardPresenter get() {
    // The repository is read before the view, matching the constructor's parameter order.
    return newInstance(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static PBLeaderBoardPresenter_Factory create(
      Provider<PBAccountRepository> accountRepositoryProvider,
      Provider<PBLeaderBoardContract.View> viewProvider) {
    return new PBLeaderBoardPresenter_Factory(accountRepositoryProvider, viewProvider);
  }

  /**
   * This is the direct construction path, used by get() and also callable without providers.
   */
  public static PBLeaderBoardPresenter newInstance(PBAccountRepository accountRepository,
      PBLeaderBoardContract.View view) {
    return new PBLeaderBoardPresenter(accountRepository, view);
  }
}

/*
 * Dagger factory for LeaderboardPointsViewModel. create keeps the account repository and scheduler
 * providers, and each get() reads both and constructs a fresh view model. newInstance builds one
 * from values the caller already holds.
 */
package com.bravimex.bravimex.ui.main.leaderboard.points;

import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LeaderboardPointsViewModel on each get() from the account repository and schedulers.
 */
public final class LeaderboardPointsViewModel_Factory implements Factory<LeaderboardPointsViewModel> {
  private final Provider<PBAccountRepository> repositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public LeaderboardPointsViewModel_Factory(Provider<PBAccountRepository> repositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public LeaderboardPointsViewModel get() {
    // Arguments go repository first, then schedulers, matching the constructor.
    return new LeaderboardPointsViewModel(repositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static LeaderboardPointsViewModel_Factory create(
      Provider<PBAccountRepository> repositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new LeaderboardPointsViewModel_Factory(repositoryProvider, rxSchedulersProvider);
  }

  /**
   * Same construction as get(), but no provider is read.
   */
  public static LeaderboardPointsViewModel newInstance(PBAccountRepository repository,
      RxSchedulers rxSchedulers) {
    return new LeaderboardPointsViewModel(repository, rxSchedulers);
  }
}

/*
 * Dagger factory that supplies the leaderboard screen's View by passing the fragment from
 * fragmentProvider to the module's provideView. Each get() call asks the provider for a fragment
 * again and goes through the static provideView, which turns a null result into an exception
 * instead of returning it.
 */
package com.bravimex.bravimex.ui.main.leaderboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeaderBoardModule_ProvideViewFactory implements Factory<PBLeaderBoardContract.View> {
  private final LeaderBoardModule module;

  private final Provider<LeaderBoardFragment> fragmentProvider;

  public LeaderBoardModule_ProvideViewFactory(
      LeaderBoardModule module,
      Provider<LeaderBoardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PBLeaderBoardContract.View get() {
    // The fragment is read when the view is requested, not when the factory is built.
    return provideView(module, fragmentProvider.get());
  }

  public static LeaderBoardModule_ProvideViewFactory create(
      LeaderBoardModule module,
      Provider<LeaderBoardFragment> fragmentProvider) {
    return new LeaderBoardModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static PBLeaderBoardContract.View provideView(
      LeaderBoardModule instance,
      LeaderBoardFragment fragment) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

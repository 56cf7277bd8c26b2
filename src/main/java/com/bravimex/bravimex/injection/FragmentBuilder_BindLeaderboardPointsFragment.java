/*
 * Registers a subcomponent for LeaderboardPointsFragment and places its factory in the
 * AndroidInjector factory map, so dagger.android can look up an injector for that fragment.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindLeaderboardPointsFragment.LeaderboardPointsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindLeaderboardPointsFragment {
  private FragmentBuilder_BindLeaderboardPointsFragment() {}

  /**
   * The lookup uses the exact runtime class, so only LeaderboardPointsFragment itself is matched
   * by this entry and subclasses are not.
   */
  @Binds
  @IntoMap
  @ClassKey(LeaderboardPointsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LeaderboardPointsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LeaderboardPointsFragmentSubcomponent extends
      AndroidInjector<LeaderboardPointsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LeaderboardPointsFragment> {}
  }
}

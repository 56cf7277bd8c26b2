/*
 * Registers a subcomponent for LeaderBoardFragment and adds its factory to the AndroidInjector
 * factory map keyed by that class. Injecting a LeaderBoardFragment therefore goes through this
 * subcomponent.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardFragment;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindLeaderBoardFragment {
  private FragmentBuilder_BindLeaderBoardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LeaderBoardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LeaderBoardFragmentSubcomponent.Factory builder);

  /**
   * LeaderBoardModule contributes bindings that are available to this fragment's injection on top
   * of the parent graph.
   */
  @Subcomponent(modules = LeaderBoardModule.class)
  public interface LeaderBoardFragmentSubcomponent extends AndroidInjector<LeaderBoardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LeaderBoardFragment> {}
  }
}

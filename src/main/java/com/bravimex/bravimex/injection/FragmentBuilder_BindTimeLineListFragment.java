/*
 * Registers a subcomponent for TimelineListFragment and places its factory into the
 * AndroidInjector factory map keyed by that class, so injecting the fragment is routed here.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.timeline.list.TimelineListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindTimeLineListFragment.TimelineListFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindTimeLineListFragment {
  private FragmentBuilder_BindTimeLineListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TimelineListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TimelineListFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules of its own, so TimelineListFragment's dependencies come only from the parent
   * graph.
   */
  @Subcomponent
  public interface TimelineListFragmentSubcomponent extends AndroidInjector<TimelineListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineListFragment> {}
  }
}

/*
 * Registers a subcomponent for PBTimelineFragment and adds its factory to the AndroidInjector
 * factory map under that class key. dagger.android uses it to build the fragment's injector.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.timeline.PBTimelineFragment;
import com.bravimex.bravimex.ui.main.timeline.TimelineModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindTimelineFragment.PBTimelineFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindTimelineFragment {
  private FragmentBuilder_BindTimelineFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PBTimelineFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PBTimelineFragmentSubcomponent.Factory builder);

  /**
   * TimelineModule contributes bindings that are available to PBTimelineFragment's injection on
   * top of the parent graph.
   */
  @Subcomponent(modules = TimelineModule.class)
  public interface PBTimelineFragmentSubcomponent extends AndroidInjector<PBTimelineFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBTimelineFragment> {}
  }
}

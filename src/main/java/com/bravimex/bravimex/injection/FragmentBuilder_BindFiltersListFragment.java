/*
 * Registers a subcomponent for FiltersListFragment and puts its factory into the AndroidInjector
 * factory map under the FiltersListFragment class key. This lets dagger.android find the injector
 * when that fragment asks to be injected.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.explore.filters.FiltersListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindFiltersListFragment.FiltersListFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindFiltersListFragment {
  private FragmentBuilder_BindFiltersListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FiltersListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FiltersListFragmentSubcomponent.Factory builder);

  /**
   * Lists no extra modules, so the fragment's members are satisfied only from bindings in the
   * parent graph.
   */
  @Subcomponent
  public interface FiltersListFragmentSubcomponent extends AndroidInjector<FiltersListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FiltersListFragment> {}
  }
}

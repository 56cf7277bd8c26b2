/*
 * Registers a subcomponent for PBPostOptionsFragment and adds its factory to the AndroidInjector
 * factory map under that class key. When the fragment is injected, dagger.android creates the
 * subcomponent from this factory.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.postoptions.PBPostOptionsFragment;
import com.bravimex.bravimex.ui.main.postoptions.PostOptionsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindPostOptionsFragment.PBPostOptionsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindPostOptionsFragment {
  private FragmentBuilder_BindPostOptionsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PBPostOptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PBPostOptionsFragmentSubcomponent.Factory builder);

  /**
   * PostOptionsModule supplies extra bindings that are visible to this fragment's injection in
   * addition to the parent graph.
   */
  @Subcomponent(modules = PostOptionsModule.class)
  public interface PBPostOptionsFragmentSubcomponent extends
      AndroidInjector<PBPostOptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBPostOptionsFragment> {}
  }
}

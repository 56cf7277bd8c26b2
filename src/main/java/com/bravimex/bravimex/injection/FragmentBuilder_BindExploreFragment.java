/*
 * Gives ExploreFragment a Dagger subcomponent with no modules and files its factory under
 * ExploreFragment's class in the injector factory map.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.explore.ExploreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindExploreFragment {

    private FragmentBuilder_BindExploreFragment() {

    }

    /**
     * Dagger allows one binding per map key in a component, so no other module there may bind
     * ExploreFragment.class.
     */
    @Binds
    @IntoMap
    @ClassKey(ExploreFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ExploreFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ExploreFragmentSubcomponent extends AndroidInjector<ExploreFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExploreFragment> {}

    }

}

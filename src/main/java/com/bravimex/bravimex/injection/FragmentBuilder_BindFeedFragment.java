/*
 * Makes FeedFragment injectable by Dagger: a subcomponent built per fragment instance, reached
 * through a factory keyed on FeedFragment's class.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.feed.FeedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindFeedFragment {

    private FragmentBuilder_BindFeedFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(FeedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FeedFragmentSubcomponent.Factory factory);

    /**
     * With no modules, the fragment's dependencies come from the parent component; create binds
     * the fragment instance into it.
     */
    @Subcomponent
    public interface FeedFragmentSubcomponent extends AndroidInjector<FeedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedFragment> {}

    }

}

/*
 * Builds PBMainActivity's injection graph from PBMainModule plus parent bindings and keys its
 * factory by the activity class.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.PBMainModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
    private ActivityBuilder_BindMainActivity() {}

    /**
     * Each injection looks up this entry and builds a new subcomponent, so a recreated main
     * activity receives a fresh graph.
     */
    @Binds
    @IntoMap
    @ClassKey(PBMainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBMainActivitySubcomponent.Factory builder);

    @Subcomponent(modules = PBMainModule.class)
    public interface PBMainActivitySubcomponent extends AndroidInjector<PBMainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PBMainActivity> {}
    }
}

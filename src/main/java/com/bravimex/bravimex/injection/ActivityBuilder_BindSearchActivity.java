/*
 * Connects PBSearchActivity to Dagger: a subcomponent carrying SearchModule injects each activity
 * instance, and its factory is filed under PBSearchActivity's class in the injector factory map.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.search.PBSearchActivity;
import com.bravimex.bravimex.ui.search.SearchModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSearchActivity.PBSearchActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSearchActivity {

    private ActivityBuilder_BindSearchActivity() {

    }

    /**
     * Lookup is by exact class, so a subclass of PBSearchActivity would need its own entry to be
     * injected.
     */
    @Binds
    @IntoMap
    @ClassKey(PBSearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PBSearchActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {SearchModule.class})
    public interface PBSearchActivitySubcomponent extends AndroidInjector<PBSearchActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PBSearchActivity> {}

    }

}

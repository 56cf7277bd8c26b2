/*
 * Sets up Dagger injection for SuggestContentActivity via a subcomponent installing SuggestModule,
 * with the subcomponent's factory registered under the activity's class.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.suggest.SuggestContentActivity;
import com.bravimex.bravimex.ui.suggest.SuggestModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSuggestActivity.SuggestContentActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSuggestActivity {

    private ActivityBuilder_BindSuggestActivity() {

    }

    /**
     * Binds the factory interface as AndroidInjector.Factory<?> so it fits the shared map of
     * factories keyed by class.
     */
    @Binds
    @IntoMap
    @ClassKey(SuggestContentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SuggestContentActivitySubcomponent.Factory factory);

    /**
     * Each created subcomponent holds the one activity it was made for.
     */
    @Subcomponent(modules = {SuggestModule.class})
    public interface SuggestContentActivitySubcomponent extends AndroidInjector<SuggestContentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SuggestContentActivity> {}

    }

}

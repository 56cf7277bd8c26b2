/*
 * Sets up Dagger injection for SettingsActivity through a subcomponent that installs
 * SettingsModule, exposed to dispatching injectors by a factory keyed on the activity's class.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.settings.SettingsActivity;
import com.bravimex.bravimex.ui.settings.SettingsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSettingsActivity {

    /**
     * Abstract with a private constructor: Dagger reads only the annotations and never needs an
     * instance.
     */
    private ActivityBuilder_BindSettingsActivity() {

    }

    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {SettingsModule.class})
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        // The factory's create receives the activity being injected.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsActivity> {}

    }

}

/*
 * Sets up injection for PBHelpSupportActivity through a module-less subcomponent registered under
 * the activity class.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.settings.support.PBHelpSupportActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent.class)
public abstract class ActivityBuilder_BindHelpSupportActivity {
    /**
     * Private so the abstract module is never instantiated; Dagger reads only its annotations.
     */
    private ActivityBuilder_BindHelpSupportActivity() {}

    /**
     * Without this map entry, injecting the activity would fail at runtime because its class has
     * no factory to look up.
     */
    @Binds
    @IntoMap
    @ClassKey(PBHelpSupportActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBHelpSupportActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PBHelpSupportActivitySubcomponent extends AndroidInjector<PBHelpSupportActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PBHelpSupportActivity> {}
    }
}

/*
 * Provides the injection graph for PBMagicLinkDeepLinkActivity with MagicLinkModule and registers
 * its factory under that activity class.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.login.magiclink.MagicLinkModule;
import com.bravimex.bravimex.ui.login.magiclink.PBMagicLinkDeepLinkActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindMagicLinkDeepLinkActivity.PBMagicLinkDeepLinkActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMagicLinkDeepLinkActivity {
    private ActivityBuilder_BindMagicLinkDeepLinkActivity() {}

    /**
     * Declares no instance; the map value is the subcomponent factory itself, supplied lazily
     * through a provider.
     */
    @Binds
    @IntoMap
    @ClassKey(PBMagicLinkDeepLinkActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBMagicLinkDeepLinkActivitySubcomponent.Factory builder);

    /**
     * MagicLinkModule's bindings stay inside this graph. The deep-link subcomponent for
     * PBDeepLinkActivity is a sibling and does not share them.
     */
    @Subcomponent(modules = MagicLinkModule.class)
    public interface PBMagicLinkDeepLinkActivitySubcomponent extends AndroidInjector<PBMagicLinkDeepLinkActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PBMagicLinkDeepLinkActivity> {}
    }
}

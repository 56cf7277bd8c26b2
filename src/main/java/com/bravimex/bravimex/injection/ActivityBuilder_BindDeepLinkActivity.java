/*
 * Registers the injector for PBDeepLinkActivity, whose subcomponent adds DeepLinkModule to the
 * bindings inherited from the parent.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.deeplink.DeepLinkModule;
import com.bravimex.bravimex.ui.deeplink.PBDeepLinkActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDeepLinkActivity {
    private ActivityBuilder_BindDeepLinkActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PBDeepLinkActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBDeepLinkActivitySubcomponent.Factory builder);

    @Subcomponent(modules = DeepLinkModule.class)
    public interface PBDeepLinkActivitySubcomponent extends AndroidInjector<PBDeepLinkActivity> {
        /**
         * The inherited create method binds the incoming activity as an instance, so providers in
         * DeepLinkModule can take PBDeepLinkActivity as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PBDeepLinkActivity> {}
    }
}

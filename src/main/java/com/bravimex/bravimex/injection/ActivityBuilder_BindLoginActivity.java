/*
 * Registers PBLoginActivity with the injector map, backed by a subcomponent that installs
 * LoginModule.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.login.LoginModule;
import com.bravimex.bravimex.ui.login.PBLoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLoginActivity {
    private ActivityBuilder_BindLoginActivity() {}

    /**
     * The class key must match the activity's exact runtime class; the dispatching injector finds
     * no entry for any other class, even a subclass.
     */
    @Binds
    @IntoMap
    @ClassKey(PBLoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBLoginActivitySubcomponent.Factory builder);

    /**
     * LoginModule is visible only here, not to the separate branded, password or magic-link
     * sign-in graphs.
     */
    @Subcomponent(modules = LoginModule.class)
    public interface PBLoginActivitySubcomponent extends AndroidInjector<PBLoginActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PBLoginActivity> {}
    }
}

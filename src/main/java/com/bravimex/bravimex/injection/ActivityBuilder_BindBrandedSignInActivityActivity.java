/*
 * Declares the child graph that injects PBBrandedSignInActivity with BrandedModule's bindings, and
 * puts its factory into the injector map under that activity class so the dispatching injector can
 * find it.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.login.branded.BrandedModule;
import com.bravimex.bravimex.ui.login.branded.PBBrandedSignInActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindBrandedSignInActivityActivity.PBBrandedSignInActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBrandedSignInActivityActivity {
    private ActivityBuilder_BindBrandedSignInActivityActivity() {}

    /**
     * Only aliases the factory as a map value. The key is the exact runtime class, so a subclass
     * of this activity would find no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PBBrandedSignInActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBBrandedSignInActivitySubcomponent.Factory builder);

    @Subcomponent(modules = BrandedModule.class)
    public interface PBBrandedSignInActivitySubcomponent extends AndroidInjector<PBBrandedSignInActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PBBrandedSignInActivity> {}
    }
}

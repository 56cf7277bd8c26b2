/*
 * Wires PBPasswordSignInActivity into Dagger's per-class injection: the component holding this
 * module gains a subcomponent that injects that activity, with PasswordModule's bindings added for
 * it alone.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity;
import com.bravimex.bravimex.ui.login.password.PasswordModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPasswordSignInActivity {

    private ActivityBuilder_BindPasswordSignInActivity() {

    }

    /**
     * Binds the subcomponent factory as the map value under the activity's class; a second entry
     * with the same key in the same component would make Dagger reject the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(PBPasswordSignInActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PBPasswordSignInActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {PasswordModule.class})
    public interface PBPasswordSignInActivitySubcomponent extends AndroidInjector<com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity> {}

    }

}

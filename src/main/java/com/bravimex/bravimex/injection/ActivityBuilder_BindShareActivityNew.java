/*
 * Defines ShareActivity's Dagger subcomponent, which adds ShareModule's bindings, and files its
 * factory in the class-keyed map the enclosing component uses to inject activities.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.share.ShareActivity;
import com.bravimex.bravimex.ui.main.share.ShareModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindShareActivityNew.ShareActivitySubcomponent.class)
public abstract class ActivityBuilder_BindShareActivityNew {

    private ActivityBuilder_BindShareActivityNew() {

    }

    /**
     * Maps ShareActivity.class to the factory, so an injector given a ShareActivity can build its
     * subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(ShareActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ShareActivitySubcomponent.Factory factory);

    /**
     * ShareModule's bindings apply only here.
     */
    @Subcomponent(modules = {ShareModule.class})
    public interface ShareActivitySubcomponent extends AndroidInjector<ShareActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShareActivity> {}

    }

}

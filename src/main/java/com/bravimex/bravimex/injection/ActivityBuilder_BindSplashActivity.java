/*
 * Provides Dagger's injection path for PBSplashActivity: a subcomponent with SplashModule is built
 * for each activity instance, and its factory is stored under the activity's class in the injector
 * factory map.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.bravimex.ui.splash.SplashModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSplashActivity.PBSplashActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSplashActivity {

    private ActivityBuilder_BindSplashActivity() {

    }

    /**
     * Without this entry, a class-keyed dispatching injector would fail to inject
     * PBSplashActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(PBSplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PBSplashActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {SplashModule.class})
    public interface PBSplashActivitySubcomponent extends AndroidInjector<PBSplashActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PBSplashActivity> {}

    }

}

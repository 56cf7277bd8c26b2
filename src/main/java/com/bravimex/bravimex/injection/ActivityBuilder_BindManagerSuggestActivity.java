/*
 * Registers with Dagger how ManagerSuggestActivity gets injected: a subcomponent built for each
 * activity instance, plus a map entry keyed by the activity's class so a dispatching injector can
 * find its factory.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestActivity;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindManagerSuggestActivity.ManagerSuggestActivitySubcomponent.class)
public abstract class ActivityBuilder_BindManagerSuggestActivity {

    private ActivityBuilder_BindManagerSuggestActivity() {

    }

    /**
     * The entry is keyed by the exact class, so an injector that looks up an instance's runtime
     * class finds it only for ManagerSuggestActivity itself.
     */
    @Binds
    @IntoMap
    @ClassKey(ManagerSuggestActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ManagerSuggestActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {ManagerSuggestModule.class})
    public interface ManagerSuggestActivitySubcomponent extends AndroidInjector<ManagerSuggestActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ManagerSuggestActivity> {}

    }

}

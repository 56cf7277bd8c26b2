/*
 * Supplies the injector for CategoriesListActivity: a subcomponent carrying CategoriesModule,
 * reached through the class-keyed factory map that the parent's dispatching injector reads.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesListActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCategoriesListActivity {
    /**
     * Private and never called; the module is abstract and holds only binding declarations.
     */
    private ActivityBuilder_BindCategoriesListActivity() {}

    @Binds
    @IntoMap
    @ClassKey(CategoriesListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoriesListActivitySubcomponent.Factory builder);

    /**
     * CategoriesModule's bindings exist only inside this subcomponent; all other dependencies come
     * from the component that installs this module.
     */
    @Subcomponent(modules = CategoriesModule.class)
    public interface CategoriesListActivitySubcomponent extends AndroidInjector<CategoriesListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoriesListActivity> {}
    }
}

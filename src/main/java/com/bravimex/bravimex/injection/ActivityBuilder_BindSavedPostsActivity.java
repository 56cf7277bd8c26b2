/*
 * Registers SavedPostsActivity for Dagger injection via a per-instance subcomponent with
 * SavedPostsModule, reached by the activity's class through the injector factory map.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.saved.SavedPostsActivity;
import com.bravimex.bravimex.ui.main.saved.SavedPostsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of any component that includes this module,
 * giving it that component's bindings.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindSavedPostsActivity.SavedPostsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSavedPostsActivity {

    private ActivityBuilder_BindSavedPostsActivity() {

    }

    @Binds
    @IntoMap
    @ClassKey(SavedPostsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SavedPostsActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {SavedPostsModule.class})
    public interface SavedPostsActivitySubcomponent extends AndroidInjector<SavedPostsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedPostsActivity> {}

    }

}

/*
 * Registers ManageTopicsActivity for injection through a subcomponent that installs no modules.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here attaches it to whichever component includes this module.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindManageTopicsActivity.ManageTopicsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindManageTopicsActivity {
    private ActivityBuilder_BindManageTopicsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ManageTopicsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManageTopicsActivitySubcomponent.Factory builder);

    /**
     * The activity can only be given parent-component bindings and itself; adding a dependency not
     * bound in the parent breaks the build.
     */
    @Subcomponent
    public interface ManageTopicsActivitySubcomponent extends AndroidInjector<ManageTopicsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ManageTopicsActivity> {}
    }
}

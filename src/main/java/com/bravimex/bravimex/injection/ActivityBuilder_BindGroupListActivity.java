/*
 * Registers the injector for GroupListActivity: a subcomponent with no modules of its own, found
 * by class in the factory map.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindGroupListActivity.GroupListActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGroupListActivity {
    private ActivityBuilder_BindGroupListActivity() {}

    @Binds
    @IntoMap
    @ClassKey(GroupListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupListActivitySubcomponent.Factory builder);

    /**
     * Because nothing is installed here, every dependency the activity asks for must already be
     * bound in the parent component, or building the graph fails.
     */
    @Subcomponent
    public interface GroupListActivitySubcomponent extends AndroidInjector<GroupListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GroupListActivity> {}
    }
}

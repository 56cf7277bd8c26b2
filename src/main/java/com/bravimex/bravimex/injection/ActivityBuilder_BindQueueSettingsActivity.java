/*
 * Declares how QueueSettingsActivity receives its injected fields: through a subcomponent
 * installing QueueSettingsModule, whose factory sits in the class-keyed injector map of the
 * enclosing component.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.settings.queue.QueueSettingsActivity;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindQueueSettingsActivity.QueueSettingsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindQueueSettingsActivity {

    private ActivityBuilder_BindQueueSettingsActivity() {
    }

    /**
     * Needs no body: Dagger supplies the subcomponent factory itself as the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(QueueSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QueueSettingsActivitySubcomponent.Factory factory);

    /**
     * QueueSettingsModule's bindings apply only within this subcomponent.
     */
    @Subcomponent(modules = {QueueSettingsModule.class})
    public interface QueueSettingsActivitySubcomponent extends AndroidInjector<QueueSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QueueSettingsActivity> {
        }

    }

}

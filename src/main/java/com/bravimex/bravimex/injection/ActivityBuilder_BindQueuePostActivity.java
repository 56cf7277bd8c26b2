/*
 * Gives PBQueuePostActivity a Dagger subcomponent with QueuePostModule installed, and registers
 * its factory under the activity's class so a dispatching injector can create it on demand.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.queue.PBQueuePostActivity;
import com.bravimex.bravimex.ui.main.queue.QueuePostModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindQueuePostActivity.PBQueuePostActivitySubcomponent.class)
public abstract class ActivityBuilder_BindQueuePostActivity {

    private ActivityBuilder_BindQueuePostActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(PBQueuePostActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBQueuePostActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {QueuePostModule.class})
    public interface PBQueuePostActivitySubcomponent extends AndroidInjector<PBQueuePostActivity> {
        // The inherited create method takes the activity instance and binds it into the new
        // subcomponent, so modules there can depend on it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PBQueuePostActivity> {
        }

    }
}

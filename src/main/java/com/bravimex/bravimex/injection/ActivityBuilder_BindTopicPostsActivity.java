/*
 * Registers TopicPostsActivity for Dagger injection: its class keys a factory that builds a
 * module-less subcomponent for each instance to be injected.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindTopicPostsActivity.TopicPostsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTopicPostsActivity {

    private ActivityBuilder_BindTopicPostsActivity() {

    }

    @Binds
    @IntoMap
    @ClassKey(TopicPostsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TopicPostsActivitySubcomponent.Factory factory);

    /**
     * Injection here relies wholly on bindings already in the enclosing component plus the
     * activity itself.
     */
    @Subcomponent
    public interface TopicPostsActivitySubcomponent extends AndroidInjector<TopicPostsActivity> {
        /**
         * The factory's create takes the activity to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TopicPostsActivity> {}

    }

}

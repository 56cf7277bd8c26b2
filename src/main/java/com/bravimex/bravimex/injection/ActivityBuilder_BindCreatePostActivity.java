/*
 * Wires CreatePostActivity into dagger-android through a child graph holding CreatePostModule and
 * a map entry keyed by the activity class.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute makes this subcomponent a child of whichever component installs this
 * module, so CreatePostModule may use any binding that parent exposes.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCreatePostActivity {
    private ActivityBuilder_BindCreatePostActivity() {}

    @Binds
    @IntoMap
    @ClassKey(CreatePostActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreatePostActivitySubcomponent.Factory builder);

    @Subcomponent(modules = CreatePostModule.class)
    public interface CreatePostActivitySubcomponent extends AndroidInjector<CreatePostActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreatePostActivity> {}
    }
}

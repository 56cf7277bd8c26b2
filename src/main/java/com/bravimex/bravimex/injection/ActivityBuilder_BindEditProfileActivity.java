/*
 * Gives EditProfileActivity its own subcomponent with EditProfileModule and registers that
 * subcomponent's factory under the activity class.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.settings.profile.EditProfileActivity;
import com.bravimex.bravimex.ui.settings.profile.EditProfileModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.class)
public abstract class ActivityBuilder_BindEditProfileActivity {
    private ActivityBuilder_BindEditProfileActivity() {}

    /**
     * Binds creates no object here. When the activity is injected, the map hands out this factory
     * through a provider, and a new subcomponent is built from it.
     */
    @Binds
    @IntoMap
    @ClassKey(EditProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileActivitySubcomponent.Factory builder);

    @Subcomponent(modules = EditProfileModule.class)
    public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditProfileActivity> {}
    }
}

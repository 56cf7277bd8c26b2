/*
 * Registers SignUpActivity with Dagger by keying a subcomponent factory on its class in the
 * injector factory map of the enclosing component.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.signup.SignUpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSignUpActivity.SignUpActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSignUpActivity {

    private ActivityBuilder_BindSignUpActivity() {

    }

    @Binds
    @IntoMap
    @ClassKey(SignUpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SignUpActivitySubcomponent.Factory factory);

    /**
     * With no modules, the subcomponent can provide only the activity instance and
     * parent-component bindings.
     */
    @Subcomponent
    public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpActivity> {}

    }

}

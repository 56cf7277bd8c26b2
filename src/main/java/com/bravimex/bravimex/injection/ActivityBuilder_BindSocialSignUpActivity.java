/*
 * Allows Dagger to inject SocialSignUpActivity: the enclosing component gains a child
 * subcomponent, and its factory is entered in the class-keyed injector map.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.signup.social.SocialSignUpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSocialSignUpActivity.SocialSignUpActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSocialSignUpActivity {

    private ActivityBuilder_BindSocialSignUpActivity() {

    }

    /**
     * The key is SocialSignUpActivity.class, distinct from SignUpActivity's, so each activity gets
     * its own factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SocialSignUpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SocialSignUpActivitySubcomponent.Factory factory);

    /**
     * No extra modules are installed.
     */
    @Subcomponent
    public interface SocialSignUpActivitySubcomponent extends AndroidInjector<SocialSignUpActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SocialSignUpActivity> {}

    }

}

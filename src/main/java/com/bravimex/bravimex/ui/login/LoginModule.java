package com.bravimex.bravimex.ui.login;

import dagger.Module;
import dagger.Provides;

/**
 * provides dependencies required for the Login module
 */

@Module
public class LoginModule {

    /**
     * The activity acts as the view, so the presenter holds a reference to the activity that was
     * injected.
     */
    @Provides
    LoginContract.View provideLoginView(PBLoginActivity activity) {
        return activity;
    }

}

/*
 * Dagger module that supplies the sign-in activity itself wherever PasswordContract.View is
 * requested.
 */
package com.bravimex.bravimex.ui.login.password;

import dagger.Module;
import dagger.Provides;

@Module
public class PasswordModule {
    @Provides
    PasswordContract.View provideView(PBPasswordSignInActivity activity) {
        return activity;
    }
}

/*
 * Binds the splash view contract to the activity instance itself.
 */
package com.bravimex.bravimex.ui.splash;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {

    @Provides
    SplashContract.View provideView(PBSplashActivity activity) {
        return activity;
    }

}

/*
 * Binds the share view contract to the share activity itself, for Dagger.
 */
package com.bravimex.bravimex.ui.main.share;

import dagger.Module;
import dagger.Provides;

@Module
public class ShareModule {

    @Provides
    ShareContract.View provideView(ShareActivity activity) {
        return activity;
    }
}

/*
 * Binds the saved posts view contract to the activity itself, for Dagger.
 */
package com.bravimex.bravimex.ui.main.saved;

import dagger.Module;
import dagger.Provides;

@Module
public class SavedPostsModule {

    @Provides
    SavedPostsContract.View provideView(SavedPostsActivity activity) {
        return activity;
    }
}

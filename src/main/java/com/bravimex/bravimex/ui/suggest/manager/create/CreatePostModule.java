/*
 * Tells Dagger that the editor's View contract is the CreatePostActivity itself.
 */
package com.bravimex.bravimex.ui.suggest.manager.create;

import dagger.Module;
import dagger.Provides;

@Module
public class CreatePostModule {

    @Provides
    CreatePostContract.View provideView(CreatePostActivity activity) {
        return activity;
    }
}

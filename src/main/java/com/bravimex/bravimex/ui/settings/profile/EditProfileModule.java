package com.bravimex.bravimex.ui.settings.profile;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the edit profile activity itself as the view the presenter reports to.
 */
@Module
public class EditProfileModule {

    /**
     * Needs the activity itself bound in this screen's graph.
     */
    @Provides
    EditProfileContract.View provideView(EditProfileActivity activity) {
        return activity;
    }

}

package com.bravimex.bravimex.ui.settings;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the settings activity itself as the view the presenter reports to.
 */
@Module
public class SettingsModule {

    /**
     * Returns the activity itself, so the presenter calls back into it.
     */
    @Provides
    SettingsContract.View provideView(SettingsActivity activity) {
        return activity;
    }

}

package com.bravimex.bravimex.ui.settings.queue;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the queue settings activity itself as the view the presenter reports to.
 */
@Module
public class QueueSettingsModule {

    @Provides
    QueueSettingsContract.View provideView(QueueSettingsActivity activity) {
        // The presenter reports to the activity instance itself.
        return activity;
    }

}

package com.bravimex.bravimex.ui.settings.notifications;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the notification settings activity itself as the view the presenter reports to.
 */
@Module
public class NotificationSettingsModule {

    /**
     * Needs the activity itself bound in this screen's graph.
     */
    @Provides
    NotificationSettingsContract.View provideView(NotificationSettingsActivity activity) {
        return activity;
    }

}

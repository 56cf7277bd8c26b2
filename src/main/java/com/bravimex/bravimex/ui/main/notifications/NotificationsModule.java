/*
 * Provides the notifications activity itself as the NotificationsContract view, so injected code
 * receives the activity.
 */
package com.bravimex.bravimex.ui.main.notifications;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationsModule {

    @Provides
    NotificationsContract.View provideView(NotificationsActivity activity) {
        return activity;
    }
}

/*
 * Dagger module that supplies the queue-post activity as the contract's View.
 */
package com.bravimex.bravimex.ui.main.queue;

import dagger.Provides;

@dagger.Module
public class QueuePostModule {

    @Provides
    QueuePostContract.View providesView(PBQueuePostActivity activity) {
        return activity;
    }
}

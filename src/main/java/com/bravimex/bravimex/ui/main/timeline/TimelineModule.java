/*
 * Exposes the timeline fragment as the contract's View.
 */
package com.bravimex.bravimex.ui.main.timeline;

import dagger.Provides;

@dagger.Module
public class TimelineModule {

    @Provides
    PBTimelineContract.View provideView(final PBTimelineFragment fragment) {
        return fragment;
    }
}

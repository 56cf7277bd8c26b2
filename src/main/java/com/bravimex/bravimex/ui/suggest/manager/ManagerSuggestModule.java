/*
 * Tells Dagger that the manager screen's View contract is the activity itself.
 */
package com.bravimex.bravimex.ui.suggest.manager;

import dagger.Module;
import dagger.Provides;

@Module
public class ManagerSuggestModule {

    @Provides
    ManagerSuggestContract.View provideView(ManagerSuggestActivity activity) {
        return activity;
    }
}

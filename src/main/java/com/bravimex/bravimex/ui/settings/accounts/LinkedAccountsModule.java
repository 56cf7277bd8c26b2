package com.bravimex.bravimex.ui.settings.accounts;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the linked accounts activity itself as the view the presenter reports to.
 */
@Module
public class LinkedAccountsModule {

    /**
     * Returns the activity itself, so the presenter calls back into it.
     */
    @Provides
    LinkedAccountsContract.View provideView(LinkedAccountsActivity activity) {
        return activity;
    }

}

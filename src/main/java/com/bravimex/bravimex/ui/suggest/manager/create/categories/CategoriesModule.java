/*
 * Binds the contract's view role to the activity itself, so the presenter reports back to the
 * screen that owns it.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.categories;

import dagger.Provides;

@dagger.Module
public class CategoriesModule {

    @Provides
    CategoriesContract.View provideView(CategoriesListActivity activity) {
        return activity;
    }
}

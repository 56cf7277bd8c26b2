/*
 * Supplies the suggest activity wherever SuggestContract.View is injected.
 */
package com.bravimex.bravimex.ui.suggest;

import dagger.Module;
import dagger.Provides;

@Module
public class SuggestModule {

    @Provides
    SuggestContract.View provideView(SuggestContentActivity suggestContentActivity) {
        return suggestContentActivity;
    }
}

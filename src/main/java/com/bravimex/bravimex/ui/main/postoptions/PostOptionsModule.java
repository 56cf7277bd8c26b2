/*
 * Lets the options fragment itself serve as the presenter's view, so the presenter reports back to
 * the fragment that holds it.
 */
package com.bravimex.bravimex.ui.main.postoptions;

import dagger.Module;
import dagger.Provides;

@Module
public class PostOptionsModule {
    @Provides
    PBPostOptionsContract.View provideView(PBPostOptionsFragment fragment) {
        return fragment;
    }
}

/*
 * Dagger module that supplies the deep-link activity wherever the contract's View is injected.
 */
package com.bravimex.bravimex.ui.deeplink;

import dagger.Module;
import dagger.Provides;

@Module
public class DeepLinkModule {

    @Provides
    DeepLinkContract.View provideView(PBDeepLinkActivity activity) {
        return activity;
    }

}

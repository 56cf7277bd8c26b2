/*
 * Dagger module that supplies PBMagicLinkDeepLinkActivity wherever a MagicLinkContract.View is
 * injected.
 */
package com.bravimex.bravimex.ui.login.magiclink;

import dagger.Module;
import dagger.Provides;

@Module
public class MagicLinkModule {
    @Provides
    MagicLinkContract.View provideView(PBMagicLinkDeepLinkActivity activity) {
        return activity;
    }
}

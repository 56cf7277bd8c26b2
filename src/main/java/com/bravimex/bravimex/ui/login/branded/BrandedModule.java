/*
 * Supplies the PBBrandedSignInActivity itself wherever a BrandedSignInContract.View is injected.
 */
package com.bravimex.bravimex.ui.login.branded;

import dagger.Module;
import dagger.Provides;

@Module
public class BrandedModule {
    @Provides
    BrandedSignInContract.View provideView(PBBrandedSignInActivity activity) {
        return activity;
    }
}

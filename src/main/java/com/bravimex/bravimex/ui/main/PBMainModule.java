/*
 * Binds PBMainContract.View to the PBMainActivity instance that is passed in.
 */
package com.bravimex.bravimex.ui.main;

import dagger.Module;
import dagger.Provides;

@Module
public class PBMainModule {
  @Provides PBMainContract.View provideView(PBMainActivity activity) {
    return activity;
  }
}

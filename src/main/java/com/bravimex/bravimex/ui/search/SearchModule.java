/*
 * Supplies the search activity itself as the presenter's view contract.
 */
package com.bravimex.bravimex.ui.search;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {

  @Provides
  SearchContract.View provideView(PBSearchActivity activity) {
    return activity;
  }
}

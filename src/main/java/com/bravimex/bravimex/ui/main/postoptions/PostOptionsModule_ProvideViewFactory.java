/*
 * Supplies the presenter's view by asking the module, with the fragment taken from its provider on
 * each get call. The static provideView calls the module method and throws if it returns null,
 * because that method is not marked nullable. Since the module returns its argument, a null
 * fragment would fail here.
 */
package com.bravimex.bravimex.ui.main.postoptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostOptionsModule_ProvideViewFactory implements Factory<PBPostOptionsContract.View> {
  private final PostOptionsModule module;

  private final Provider<PBPostOptionsFragment> fragmentProvider;

  public PostOptionsModule_ProvideViewFactory(PostOptionsModule module,
      Provider<PBPostOptionsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PBPostOptionsContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static PostOptionsModule_ProvideViewFactory create(PostOptionsModule module,
      Provider<PBPostOptionsFragment> fragmentProvider) {
    return new PostOptionsModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static PBPostOptionsContract.View provideView(PostOptionsModule instance,
      PBPostOptionsFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies RxSchedulers to Dagger by asking the module on every get call, with no caching here,
 * and rejects a null result instead of passing it on.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BraviMexModule_ProvideRxSchedulersFactory
    implements Factory<RxSchedulers> {
  private final BraviMexModule module;

  public BraviMexModule_ProvideRxSchedulersFactory(BraviMexModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulers get() {
    return provideRxSchedulers(module);
  }

  public static BraviMexModule_ProvideRxSchedulersFactory create(BraviMexModule module) {
    return new BraviMexModule_ProvideRxSchedulersFactory(module);
  }

  /**
   * get and any caller holding only the module share this method. If provideRxSchedulers returns
   * null, checkNotNull throws a NullPointerException with the message below.
   */
  public static RxSchedulers provideRxSchedulers(BraviMexModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRxSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

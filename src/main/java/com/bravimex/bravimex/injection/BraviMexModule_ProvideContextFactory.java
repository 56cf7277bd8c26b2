/*
 * Adapts BraviMexModule.provideContext to the Factory interface. get() obtains the Application
 * from its provider, and the static helper passes it to the module, failing on a null result.
 */
package com.bravimex.bravimex.injection;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Context by passing the provided Application to BraviMexModule.provideContext.
 */
public final class BraviMexModule_ProvideContextFactory implements Factory<Context> {
  private final BraviMexModule module;

  private final Provider<Application> applicationProvider;

  public BraviMexModule_ProvideContextFactory(BraviMexModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is resolved on every call, and because the module returns it unchanged, the
    // resulting Context is that same Application object.
    return provideContext(module, applicationProvider.get());
  }

  public static BraviMexModule_ProvideContextFactory create(BraviMexModule module,
      Provider<Application> applicationProvider) {
    return new BraviMexModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(BraviMexModule instance, Application application) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

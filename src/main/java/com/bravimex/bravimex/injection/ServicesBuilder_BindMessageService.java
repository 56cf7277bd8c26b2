/*
 * Declares the subcomponent that injects PBFirebaseMessageService. Its factory is put into
 * Dagger's class-keyed map of injector factories, so dagger.android can find the injector from the
 * service's class.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.service.fcm.PBFirebaseMessageService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent.class)
public abstract class ServicesBuilder_BindMessageService {
  private ServicesBuilder_BindMessageService() {}

  /**
   * Binds is enough here because the subcomponent factory already is an AndroidInjector.Factory.
   * ClassKey supplies the map key.
   */
  @Binds
  @IntoMap
  @ClassKey(PBFirebaseMessageService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PBFirebaseMessageServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface PBFirebaseMessageServiceSubcomponent
      extends AndroidInjector<PBFirebaseMessageService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBFirebaseMessageService> {}
  }
}

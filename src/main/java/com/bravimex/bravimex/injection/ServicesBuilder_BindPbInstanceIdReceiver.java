/*
 * Declares the subcomponent that injects PBFirebaseInstanceIdService. Its factory is put into
 * Dagger's map of injector factories under that class, which is how dagger.android finds the right
 * injector.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.service.fcm.PBFirebaseInstanceIdService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent.class
)
public abstract class ServicesBuilder_BindPbInstanceIdReceiver {
  /**
   * The private constructor keeps this holder of abstract bindings from being instantiated.
   */
  private ServicesBuilder_BindPbInstanceIdReceiver() {}

  /**
   * Each injectable class needs its own entry in this map, so this key must stay
   * PBFirebaseInstanceIdService.
   */
  @Binds
  @IntoMap
  @ClassKey(PBFirebaseInstanceIdService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PBFirebaseInstanceIdServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface PBFirebaseInstanceIdServiceSubcomponent
      extends AndroidInjector<PBFirebaseInstanceIdService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBFirebaseInstanceIdService> {}
  }
}

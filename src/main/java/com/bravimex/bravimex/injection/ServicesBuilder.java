/*
 * Registers two service classes with dagger.android. For each abstract ContributesAndroidInjector
 * method, Dagger builds a subcomponent that injects that service type.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.service.fcm.PBFirebaseInstanceIdService;
import com.bravimex.bravimex.service.fcm.PBFirebaseMessageService;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
abstract class ServicesBuilder {

  @ContributesAndroidInjector
  abstract PBFirebaseMessageService bindMessageService();

  @ContributesAndroidInjector
  abstract PBFirebaseInstanceIdService bindPbInstanceIdReceiver();

}

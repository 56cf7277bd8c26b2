/*
 * Declares the root Dagger graph under @Singleton scope, merging the listed modules so that
 * singleton bindings live as long as this component, and injects members into PBApplication.
 */
package com.bravimex.bravimex.injection;

import android.app.Application;

import com.bravimex.bravimex.PBApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Component(modules = {
    AndroidInjectionModule.class,
    AndroidSupportInjectionModule.class,
    BraviMexModule.class,
    ActivityBuilder.class,
    FragmentBuilder.class,
    ServicesBuilder.class,
    ViewModelBuilder.class
})
@Singleton
public interface BraviMexComponent {

  void inject(PBApplication braviMexInstance);

  // The Application must be supplied before build(), because BraviMexModule derives the graph's
  // Context from it.
  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder application(Application application);
    BraviMexComponent build();
  }

}

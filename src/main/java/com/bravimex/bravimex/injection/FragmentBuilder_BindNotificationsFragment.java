/*
 * Registers a subcomponent for NotificationsActivity and puts its factory into the AndroidInjector
 * factory map keyed by the NotificationsActivity class, so injecting that activity is routed
 * through this subcomponent.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.notifications.NotificationsActivity;
import com.bravimex.bravimex.ui.main.notifications.NotificationsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent.class)
public abstract class FragmentBuilder_BindNotificationsFragment {
  private FragmentBuilder_BindNotificationsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsActivitySubcomponent.Factory builder);

  /**
   * NotificationsModule adds bindings for this activity's injection alongside those of the parent
   * graph.
   */
  @Subcomponent(modules = NotificationsModule.class)
  public interface NotificationsActivitySubcomponent extends
      AndroidInjector<NotificationsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsActivity> {}
  }
}

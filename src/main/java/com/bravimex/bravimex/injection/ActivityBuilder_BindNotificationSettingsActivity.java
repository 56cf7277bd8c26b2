/*
 * Tells Dagger how to inject NotificationSettingsActivity: a child subcomponent of whichever
 * component includes this module, reached through a factory placed in the class-keyed injector
 * factory map.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsActivity;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindNotificationSettingsActivity {

    /**
     * Private and empty because the module has only abstract bindings, so nothing ever
     * instantiates it.
     */
    private ActivityBuilder_BindNotificationSettingsActivity() {

    }

    @Binds
    @IntoMap
    @ClassKey(NotificationSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NotificationSettingsActivitySubcomponent.Factory factory);

    /**
     * Bindings from NotificationSettingsModule exist only inside this subcomponent, alongside
     * those inherited from the parent component.
     */
    @Subcomponent(modules = {NotificationSettingsModule.class})
    public interface NotificationSettingsActivitySubcomponent extends AndroidInjector<NotificationSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationSettingsActivity> {}

    }

}

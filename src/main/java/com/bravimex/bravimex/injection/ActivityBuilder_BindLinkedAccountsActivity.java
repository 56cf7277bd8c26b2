/*
 * Creates the injection graph for LinkedAccountsActivity, combining LinkedAccountsModule with the
 * parent's bindings, and lists its factory under the activity class.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsActivity;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindLinkedAccountsActivity.LinkedAccountsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLinkedAccountsActivity {
    private ActivityBuilder_BindLinkedAccountsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(LinkedAccountsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LinkedAccountsActivitySubcomponent.Factory builder);

    /**
     * LinkedAccountsModule is private to this graph; the subcomponents of other settings screens
     * cannot see its bindings.
     */
    @Subcomponent(modules = LinkedAccountsModule.class)
    public interface LinkedAccountsActivitySubcomponent extends AndroidInjector<LinkedAccountsActivity> {
        /**
         * Calling create with the activity returns the subcomponent whose inject method fills that
         * same activity's fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LinkedAccountsActivity> {}
    }
}

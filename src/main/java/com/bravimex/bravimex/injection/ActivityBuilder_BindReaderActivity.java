/*
 * Makes PBReaderActivity injectable by Dagger: its class keys an entry in the injector factory map
 * whose value builds a subcomponent that fills the activity's injected fields.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.reader.PBReaderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindReaderActivity.PBReaderActivitySubcomponent.class)
public abstract class ActivityBuilder_BindReaderActivity {

    private ActivityBuilder_BindReaderActivity() {

    }

    @Binds
    @IntoMap
    @ClassKey(PBReaderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PBReaderActivitySubcomponent.Factory factory);

    /**
     * Declares no modules of its own, so every dependency must come from the parent component or
     * the activity instance.
     */
    @Subcomponent
    public interface PBReaderActivitySubcomponent extends AndroidInjector<PBReaderActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PBReaderActivity> {}

    }
}

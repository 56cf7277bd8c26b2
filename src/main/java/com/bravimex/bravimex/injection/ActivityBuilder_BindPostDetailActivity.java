/*
 * Lets Dagger inject PostDetailActivity through a subcomponent built per activity instance, found
 * by the activity's class in the injector factory map.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindPostDetailActivity.PostDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPostDetailActivity {

    private ActivityBuilder_BindPostDetailActivity() {

    }

    @Binds
    @IntoMap
    @ClassKey(PostDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PostDetailActivitySubcomponent.Factory factory);

    /**
     * No modules are listed, so injection here draws only on bindings from the enclosing component
     * and the activity instance itself.
     */
    @Subcomponent
    public interface PostDetailActivitySubcomponent extends AndroidInjector<PostDetailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PostDetailActivity> {}

    }

}

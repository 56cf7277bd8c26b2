/*
 * Wraps TimelineModule.provideView so the fragment is supplied wherever PBTimelineContract.View is
 * required, and rejects a null result.
 */
package com.bravimex.bravimex.ui.main.timeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvideViewFactory implements Factory<PBTimelineContract.View> {
    private final TimelineModule module;

    private final Provider<PBTimelineFragment> fragmentProvider;

    public TimelineModule_ProvideViewFactory(
            TimelineModule module,
            Provider<PBTimelineFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public PBTimelineContract.View get() {
        // Fetches the fragment from its provider on each call and passes it to the module method.
        return provideView(module, fragmentProvider.get());
    }

    public static TimelineModule_ProvideViewFactory create(TimelineModule module,
                                                           Provider<PBTimelineFragment> fragmentProvider) {
        return new TimelineModule_ProvideViewFactory(module, fragmentProvider);
    }

    public static PBTimelineContract.View provideView(TimelineModule module, PBTimelineFragment fragment) {
        // Throws NullPointerException with this message if the module returns null, since the
        // method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.provideView(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

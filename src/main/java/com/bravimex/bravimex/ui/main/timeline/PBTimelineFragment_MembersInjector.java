/*
 * Sets the fragment's presenter field from a Provider, so the presenter reaches the fragment
 * through field assignment rather than the constructor.
 */
package com.bravimex.bravimex.ui.main.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBTimelineFragment_MembersInjector implements MembersInjector<PBTimelineFragment> {
  private final Provider<PBTimelinePresenter> presenterProvider;

  public PBTimelineFragment_MembersInjector(Provider<PBTimelinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PBTimelineFragment> create(Provider<PBTimelinePresenter> presenterProvider) {
    return new PBTimelineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PBTimelineFragment instance) {
    // Asks the provider for a presenter instance on each injection call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PBTimelineFragment instance, PBTimelinePresenter presenter) {
    // A direct field write, so the presenter field must not be private.
    instance.presenter = presenter;
  }
}

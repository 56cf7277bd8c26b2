/*
 * Supplies a PBQueuePostActivity with its presenter. injectMembers fetches one QueuePostPresenter
 * from the provider per call and assigns it to the activity's presenter field through
 * injectPresenter. injectPresenter also accepts a presenter instance directly.
 */
package com.bravimex.bravimex.ui.main.queue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBQueuePostActivity_MembersInjector implements MembersInjector<PBQueuePostActivity> {
  private final Provider<QueuePostPresenter> presenterProvider;

  public PBQueuePostActivity_MembersInjector(Provider<QueuePostPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PBQueuePostActivity> create(
      Provider<QueuePostPresenter> presenterProvider) {
    return new PBQueuePostActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PBQueuePostActivity instance) {
    // The activity's presenter field stays null until this assignment runs.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PBQueuePostActivity instance,
      QueuePostPresenter presenter) {
    instance.presenter = presenter;
  }
}

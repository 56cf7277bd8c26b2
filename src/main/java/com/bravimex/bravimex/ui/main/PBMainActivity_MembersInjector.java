/*
 * Sets PBMainActivity's presenter field with a PBMainPresenter from a Dagger Provider. create and
 * the constructor store the provider, and injectMembers pulls one presenter from it on each call.
 * injectPresenter writes the field directly, which requires the field to be reachable from this
 * package.
 */
package com.bravimex.bravimex.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBMainActivity_MembersInjector implements MembersInjector<PBMainActivity> {
  private final Provider<PBMainPresenter> presenterProvider;

  public PBMainActivity_MembersInjector(Provider<PBMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PBMainActivity> create(
      Provider<PBMainPresenter> presenterProvider) {
    return new PBMainActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(PBMainActivity instance) {
    // A fresh get() runs on every injection; whether it returns a shared instance depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PBMainActivity instance, PBMainPresenter presenter) {
    instance.presenter = presenter;
  }
}

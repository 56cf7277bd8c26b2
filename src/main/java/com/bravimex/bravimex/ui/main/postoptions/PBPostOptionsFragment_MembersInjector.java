/*
 * Puts a presenter into the fragment's presenter field, taking a new one from the provider on each
 * injectMembers call. The static injectPresenter does only the assignment, so a caller that
 * already holds a presenter can set it directly.
 */
package com.bravimex.bravimex.ui.main.postoptions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBPostOptionsFragment_MembersInjector implements MembersInjector<PBPostOptionsFragment> {
  private final Provider<PBPostOptionsPresenter> presenterProvider;

  public PBPostOptionsFragment_MembersInjector(Provider<PBPostOptionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PBPostOptionsFragment> create(
      Provider<PBPostOptionsPresenter> presenterProvider) {
    return new PBPostOptionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PBPostOptionsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PBPostOptionsFragment instance,
      PBPostOptionsPresenter presenter) {
    // This direct field write works because presenter is package-private and both classes share a
    // package.
    instance.presenter = presenter;
  }
}

/*
 * Sets GroupListActivity's viewModelFactory field from a Dagger provider. injectMembers asks the
 * provider for an instance on each call, and the static helper assigns it directly.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.groups;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupListActivity_MembersInjector
    implements MembersInjector<GroupListActivity> {
  /**
   * This provider is asked for a value on every injectMembers call.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GroupListActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GroupListActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new GroupListActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GroupListActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight to the field, so viewModelFactory must be visible from this package.
   */
  public static void injectViewModelFactory(GroupListActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

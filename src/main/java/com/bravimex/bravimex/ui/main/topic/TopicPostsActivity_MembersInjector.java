/*
 * Dagger members injector that fills a topic posts activity's view model factory field from a
 * provider. injectMembers asks the provider for a value on each call. The static
 * injectViewModelFactory assigns a factory the caller already holds.
 */
package com.bravimex.bravimex.ui.main.topic;

import com.bravimex.bravimex.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicPostsActivity_MembersInjector implements MembersInjector<TopicPostsActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TopicPostsActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TopicPostsActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TopicPostsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TopicPostsActivity instance) {
    // The provider is resolved here, once per injection, not when the injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TopicPostsActivity instance,
      ViewModelFactory viewModelFactory) {
    // The field is written directly, so it cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}

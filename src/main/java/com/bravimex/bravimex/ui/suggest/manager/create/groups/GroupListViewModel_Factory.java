/*
 * Dagger factory that builds GroupListViewModel from a posts repository and Rx schedulers. get
 * pulls a fresh pair from the providers on each call and passes them to the constructor, while
 * newInstance takes ready values.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.groups;

import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupListViewModel_Factory implements Factory<GroupListViewModel> {
  private final Provider<PBPostsRepository> repositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public GroupListViewModel_Factory(Provider<PBPostsRepository> repositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public GroupListViewModel get() {
    // Each call builds a new view model; the providers decide whether the repository and
    // schedulers are shared.
    return new GroupListViewModel(repositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static GroupListViewModel_Factory create(Provider<PBPostsRepository> repositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new GroupListViewModel_Factory(repositoryProvider, rxSchedulersProvider);
  }

  /**
   * Bypasses the providers and builds the view model from values the caller has already obtained.
   */
  public static GroupListViewModel newInstance(PBPostsRepository repository,
      RxSchedulers rxSchedulers) {
    return new GroupListViewModel(repository, rxSchedulers);
  }
}

package com.bravimex.bravimex.injection;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel_Factory;
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel;
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel_Factory;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel_Factory;
import com.bravimex.bravimex.ui.main.feed.FeedViewModel;
import com.bravimex.bravimex.ui.main.feed.FeedViewModel_Factory;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel_Factory;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel_Factory;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel_Factory;
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.SettingsViewModel;
import com.bravimex.bravimex.ui.settings.SettingsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordActivity;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel_Factory;
import com.bravimex.bravimex.ui.signup.SignUpViewModel;
import com.bravimex.bravimex.ui.signup.SignUpViewModel_Factory;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpViewModel;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpViewModel_Factory;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListActivity_MembersInjector;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel_Factory;
import com.bravimex.bravimex.utils.rx.RxSchedulers;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Each activity subcomponent below reads the repository, cache, scheduler,
 * preference and application providers held here, so these fields must be set before any
 * subcomponent is created.
 */
public final class DaggerBraviMexComponent implements BraviMexComponent {
  private Provider<Application> applicationProvider;

  private Provider<PBAccountRepository> provideAccountRepositoryProvider;

  private Provider<PBPostsRepository> providePostRepositoryProvider;

  private Provider<BraviMexCache> provideCacheProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<PBPreferences> provideSharedPreferencesProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

  private Provider<ExploreViewModel> exploreViewModelProvider;

  private Provider<PostDetailViewModel> postDetailViewModelProvider;

  private Provider<FeedViewModel> feedViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

  private Provider<FiltersListViewModel> filtersListViewModelProvider;

  private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

  private Provider<GroupListViewModel> groupListViewModelProvider;

  private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  /**
   * Builds the subcomponent for one GroupListActivity. Every call returns a new instance, so each
   * activity gets its own set of view model providers.
   */
  private final class GroupListActivitySubcomponentFactory
      implements ActivityBuilder_BindGroupListActivity.GroupListActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindGroupListActivity.GroupListActivitySubcomponent create(
        GroupListActivity activity) {
      // A null activity throws here, before any subcomponent or provider is built.
      Preconditions.checkNotNull(activity);
      return new GroupListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same pattern as the group list factory: one new subcomponent per ChangePasswordActivity.
   */
  private final class ChangePasswordActivitySubcomponentFactory
      implements ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent create(
        ChangePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangePasswordActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds its own copy of the thirteen view model providers, so the map it builds for its
   * ViewModelFactory covers every view model, not just the topic one.
   */
  private final class TopicPostsActivitySubcomponentImpl
      implements ActivityBuilder_BindTopicPostsActivity.TopicPostsActivitySubcomponent {
    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

    private Provider<ExploreViewModel> exploreViewModelProvider;

    private Provider<PostDetailViewModel> postDetailViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

    private Provider<FiltersListViewModel> filtersListViewModelProvider;

    private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

    private Provider<GroupListViewModel> groupListViewModelProvider;

    private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private TopicPostsActivitySubcomponentImpl(TopicPostsActivity activity) {

      initialize(activity);

    }

    /**
     * Capacity 13 matches the thirteen puts. A new view model needs a field, an initialize line
     * and a put here, and the count raised with them. The raw (Provider) casts are needed because
     * Provider<SignUpViewModel> is not a Provider<ViewModel> under Java's invariant generics.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    /**
     * A new factory and map are built on every call, so two injections never share one
     * ViewModelFactory instance.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Subcomponent for GroupListActivity. Its providers are set once in the constructor and reused
   * by every inject call on this instance.
   */
  private final class GroupListActivitySubcomponentImpl
      implements ActivityBuilder_BindGroupListActivity.GroupListActivitySubcomponent {
    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

    private Provider<ExploreViewModel> exploreViewModelProvider;

    private Provider<PostDetailViewModel> postDetailViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

    private Provider<FiltersListViewModel> filtersListViewModelProvider;

    private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

    private Provider<GroupListViewModel> groupListViewModelProvider;

    private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    /**
     * initialize must run before inject, because getViewModelFactory puts the provider fields into
     * the map and they are null until initialize sets them.
     */
    private GroupListActivitySubcomponentImpl(GroupListActivity activity) {

      initialize(activity);

    }

    /**
     * Keep this list in step with the view model fields and with initialize. A class left out here
     * makes the factory unable to supply that view model to this activity. Capacity 13 equals the
     * number of puts.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each line copies the root component's provider fields at the moment it runs. A root field
     * still null at that point stays null inside the view model factory even if it is set later.
     * Argument order must match each view model's constructor parameters. For example,
     * FeedViewModel takes posts repository, cache, application, schedulers, then preferences.
     */
    private void initialize(final GroupListActivity activity) {
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.socialSignUpViewModelProvider = SocialSignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.exploreViewModelProvider = ExploreViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      this.postDetailViewModelProvider = PostDetailViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideSharedPreferencesProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      // FeedViewModel is the only view model here that receives the Application provider.
      this.feedViewModelProvider = FeedViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.applicationProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideSharedPreferencesProvider);

      // ProfileViewModel is the only one that needs both the account and the posts repository.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.manageTopicsViewModelProvider = ManageTopicsViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      this.filtersListViewModelProvider = FiltersListViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      // The cache comes before the schedulers here, unlike in Explore, ManageTopics and
      // FiltersList, so the order follows TopicPostsViewModel's constructor.
      this.topicPostsViewModelProvider = TopicPostsViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.groupListViewModelProvider = GroupListViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.leaderboardPointsViewModelProvider = LeaderboardPointsViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      // SettingsViewModel depends only on preferences and uses no repository or schedulers.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(DaggerBraviMexComponent.this.provideSharedPreferencesProvider);

    }

    /**
     * Entry point called with the activity. The only member set is the view model factory.
     */
    @Override
    public void inject(GroupListActivity activity) {
      injectGroupListActivity(activity);
    }

    /**
     * Returns the same instance it was given, so calls can be chained. The caller of inject
     * ignores the result.
     */
    private GroupListActivity injectGroupListActivity(GroupListActivity instance) {
      // A new ViewModelFactory is passed on each injection. If the activity is injected again, the
      // new factory replaces the one set before.
      GroupListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for ChangePasswordActivity. Its providers and factory map mirror the group list
   * subcomponent line for line, so a change to one view model's dependencies must be made in every
   * subcomponent.
   */
  private final class ChangePasswordActivitySubcomponentImpl
      implements ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent {
    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

    private Provider<ExploreViewModel> exploreViewModelProvider;

    private Provider<PostDetailViewModel> postDetailViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

    private Provider<FiltersListViewModel> filtersListViewModelProvider;

    private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

    private Provider<GroupListViewModel> groupListViewModelProvider;

    private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    /**
     * Same order and capture rules as the group list initialize. Root provider fields are read
     * when this runs, and each create call's arguments follow that view model's constructor order.
     */
    private void initialize(final ChangePasswordActivity activity) {
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.socialSignUpViewModelProvider = SocialSignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.exploreViewModelProvider = ExploreViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      this.postDetailViewModelProvider = PostDetailViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideSharedPreferencesProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      this.feedViewModelProvider = FeedViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.applicationProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideSharedPreferencesProvider);

      this.profileViewModelProvider = ProfileViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.manageTopicsViewModelProvider = ManageTopicsViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      this.filtersListViewModelProvider = FiltersListViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      this.topicPostsViewModelProvider = TopicPostsViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.groupListViewModelProvider = GroupListViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.leaderboardPointsViewModelProvider = LeaderboardPointsViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.settingsViewModelProvider = SettingsViewModel_Factory.create(DaggerBraviMexComponent.this.provideSharedPreferencesProvider);

    }

    /**
     * Sets only the view model factory on the activity. The activity then gets its
     * ChangePasswordViewModel from that factory.
     */
    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      // getViewModelFactory builds a new map from this subcomponent's provider fields, so those
      // fields must already be set by initialize when this runs.
      ChangePasswordActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }
}

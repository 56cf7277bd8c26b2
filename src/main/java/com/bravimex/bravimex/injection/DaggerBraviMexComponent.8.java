package com.bravimex.bravimex.injection;
import android.app.Application;
import androidx.lifecycle.ViewModel;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel_Factory;
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel;
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel_Factory;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel_Factory;
import com.bravimex.bravimex.ui.main.feed.FeedViewModel;
import com.bravimex.bravimex.ui.main.feed.FeedViewModel_Factory;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsActivity;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel_Factory;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel_Factory;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel_Factory;
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity;
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.SettingsViewModel;
import com.bravimex.bravimex.ui.settings.SettingsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel_Factory;
import com.bravimex.bravimex.ui.signup.SignUpViewModel;
import com.bravimex.bravimex.ui.signup.SignUpViewModel_Factory;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpViewModel;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpViewModel_Factory;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel_Factory;
import com.bravimex.bravimex.utils.rx.RxSchedulers;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * The raw Provider casts in the view-model maps turn each typed provider into a
 * Provider<ViewModel>. Generics do not allow that conversion directly, so the unchecked and
 * rawtypes warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBraviMexComponent implements BraviMexComponent {
  // These component-wide providers are read by every activity subcomponent, so they must be
  // assigned before any subcomponent is created.
  private Provider<Application> applicationProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<ExploreViewModel> exploreViewModelProvider;

  private Provider<FeedViewModel> feedViewModelProvider;

  private Provider<FiltersListViewModel> filtersListViewModelProvider;

  private Provider<GroupListViewModel> groupListViewModelProvider;

  private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

  private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

  private Provider<PostDetailViewModel> postDetailViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<PBAccountRepository> provideAccountRepositoryProvider;

  private Provider<BraviMexCache> provideCacheProvider;

  private Provider<PBPostsRepository> providePostRepositoryProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<PBPreferences> provideSharedPreferencesProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

  private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

  // This is an inner, non-static class so the subcomponent it builds can reach the outer
  // component's providers.
  private final class TopicPostsActivitySubcomponentFactory implements ActivityBuilder_BindTopicPostsActivity.TopicPostsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindTopicPostsActivity.TopicPostsActivitySubcomponent create(TopicPostsActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent or provider
      // is built.
      Preconditions.checkNotNull(activity);
      return new TopicPostsActivitySubcomponentImpl(activity);
    }
  }

  private final class ManageTopicsActivitySubcomponentFactory implements ActivityBuilder_BindManageTopicsActivity.ManageTopicsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindManageTopicsActivity.ManageTopicsActivitySubcomponent create(ManageTopicsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ManageTopicsActivitySubcomponentImpl(activity);
    }
  }

  // Holds its own set of view-model providers, separate from the outer component's fields of the
  // same names. The map below has the same 13 keys as the other activity subcomponents.
  private final class PostDetailActivitySubcomponentImpl implements ActivityBuilder_BindPostDetailActivity.PostDetailActivitySubcomponent {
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

    private PostDetailActivitySubcomponentImpl(PostDetailActivity activity) {
      initialize(activity);

    }

    /**
     * Maps each view-model class to the provider that builds it; a class with no entry has no
     * provider here. The initial size of 13 equals the number of put calls, so adding a view model
     * means updating both.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw (Provider) cast is required because, for example, a Provider<SignUpViewModel> is
      // not a Provider<ViewModel> under Java generics.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13)
          .put(SignUpViewModel.class, (Provider) signUpViewModelProvider)
          .put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider)
          .put(ExploreViewModel.class, (Provider) exploreViewModelProvider)
          .put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider)
          .put(FeedViewModel.class, (Provider) feedViewModelProvider)
          .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
          .put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider)
          .put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider)
          .put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider)
          .put(GroupListViewModel.class, (Provider) groupListViewModelProvider)
          .put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider)
          .put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .build();
    }

    /**
     * Each call builds a new map and a new ViewModelFactory. The providers inside are the same
     * field instances each time.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

  }

  // Same structure as the post-detail subcomponent. Its view-model providers are rebuilt per
  // subcomponent instance, so nothing here is shared with other activities' subcomponents.
  private final class TopicPostsActivitySubcomponentImpl implements ActivityBuilder_BindTopicPostsActivity.TopicPostsActivitySubcomponent {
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
     * Each factory is given the outer component's provider fields as they stand at this moment. If
     * an outer field were still null, that null would be captured and fail only when a view model
     * is requested. The activity argument is not used by any provider.
     */
    private void initialize(final TopicPostsActivity activity) {
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.socialSignUpViewModelProvider = SocialSignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.exploreViewModelProvider = ExploreViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);
      // The post-detail view model takes preferences before cache. Several other view models take
      // cache after schedulers, so the order differs per factory and cannot be copied between
      // lines.
      this.postDetailViewModelProvider = PostDetailViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideSharedPreferencesProvider, DaggerBraviMexComponent.this.provideCacheProvider);
      // The feed view model is the only one that takes the Application provider. Its argument
      // order (posts, cache, application, schedulers, preferences) must match the factory's create
      // signature.
      this.feedViewModelProvider = FeedViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.applicationProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideSharedPreferencesProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.manageTopicsViewModelProvider = ManageTopicsViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);
      this.filtersListViewModelProvider = FiltersListViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);
      // The topic-posts view model takes cache before schedulers, the reverse of explore,
      // manage-topics and filters.
      this.topicPostsViewModelProvider = TopicPostsViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.groupListViewModelProvider = GroupListViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.leaderboardPointsViewModelProvider = LeaderboardPointsViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      // The settings view model depends only on preferences and needs no repository or schedulers.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(DaggerBraviMexComponent.this.provideSharedPreferencesProvider);
    }

    @Override
    public void inject(TopicPostsActivity activity) {
      injectTopicPostsActivity(activity);
    }

    /**
     * Gives the activity a newly built factory on every call, so injecting the same activity twice
     * replaces its factory. The instance is returned unchanged.
     */
    private TopicPostsActivity injectTopicPostsActivity(TopicPostsActivity instance) {
      TopicPostsActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Mirrors the topic-posts subcomponent, with the same 13 providers wired the same way. It
  // differs only in the activity type it injects.
  private final class ManageTopicsActivitySubcomponentImpl implements ActivityBuilder_BindManageTopicsActivity.ManageTopicsActivitySubcomponent {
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

    private ManageTopicsActivitySubcomponentImpl(ManageTopicsActivity activity) {
      initialize(activity);

    }

    /**
     * Must list the same classes as initialize assigns. A field left unassigned would be put into
     * the map as a null provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13)
          .put(SignUpViewModel.class, (Provider) signUpViewModelProvider)
          .put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider)
          .put(ExploreViewModel.class, (Provider) exploreViewModelProvider)
          .put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider)
          .put(FeedViewModel.class, (Provider) feedViewModelProvider)
          .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
          .put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider)
          .put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider)
          .put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider)
          .put(GroupListViewModel.class, (Provider) groupListViewModelProvider)
          .put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider)
          .put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Declared after the map method, but the constructor calls it first, so every provider is
     * assigned before the map is first built.
     */
    private void initialize(final ManageTopicsActivity activity) {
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
      // Settings again receives only the preferences provider, as in the topic-posts subcomponent.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(DaggerBraviMexComponent.this.provideSharedPreferencesProvider);
    }

    @Override
    public void inject(ManageTopicsActivity activity) {
      injectManageTopicsActivity(activity);
    }

    /**
     * Only the view-model factory is injected into the activity. The returned instance is the
     * argument itself.
     */
    private ManageTopicsActivity injectManageTopicsActivity(ManageTopicsActivity instance) {
      ManageTopicsActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

}

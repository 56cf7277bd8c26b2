package com.bravimex.bravimex.injection;
import android.app.Application;
import androidx.lifecycle.ViewModel;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel_Factory;
import com.bravimex.bravimex.ui.main.explore.ExploreFragment;
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel;
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel_Factory;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListFragment;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel_Factory;
import com.bravimex.bravimex.ui.main.feed.FeedFragment;
import com.bravimex.bravimex.ui.main.feed.FeedFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.feed.FeedViewModel;
import com.bravimex.bravimex.ui.main.feed.FeedViewModel_Factory;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel_Factory;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel_Factory;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel_Factory;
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
 * Raw types and unchecked casts are needed further down, where each typed view-model provider is
 * stored in a map whose values are plain Provider<ViewModel>. These annotations silence the
 * resulting warnings for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBraviMexComponent implements BraviMexComponent {
  // The providers below are shared by every fragment subcomponent, which reads them through
  // DaggerBraviMexComponent.this. They must be assigned before any subcomponent is created, or
  // the subcomponent's factories capture null.
  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<ExploreViewModel> exploreViewModelProvider;

  private Provider<PostDetailViewModel> postDetailViewModelProvider;

  private Provider<FeedViewModel> feedViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

  private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

  private Provider<FiltersListViewModel> filtersListViewModelProvider;

  private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

  private Provider<GroupListViewModel> groupListViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  // Only FeedViewModel takes the Application, as shown in the subcomponent wiring.
  private Provider<Application> applicationProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<PBAccountRepository> provideAccountRepositoryProvider;

  private Provider<PBPreferences> provideSharedPreferencesProvider;

  private Provider<PBPostsRepository> providePostRepositoryProvider;

  private Provider<BraviMexCache> provideCacheProvider;

  // Builds the per-fragment object graph for a FiltersListFragment. A new subcomponent, with its
  // own set of view-model providers, is made for each call.
  private final class FiltersListFragmentSubcomponentFactory implements FragmentBuilder_BindFiltersListFragment.FiltersListFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFiltersListFragment.FiltersListFragmentSubcomponent create(FiltersListFragment instance) {
      // A null fragment fails here with a NullPointerException, not later during injection.
      Preconditions.checkNotNull(instance);
      return new FiltersListFragmentSubcomponentImpl(instance);
    }
  }

  // Builds the per-fragment object graph for a FeedFragment. Each call yields a fresh subcomponent
  // bound to that fragment.
  private final class FeedFragmentSubcomponentFactory implements FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent create(FeedFragment instance) {
      // Rejects a null fragment before any wiring happens.
      Preconditions.checkNotNull(instance);
      return new FeedFragmentSubcomponentImpl(instance);
    }
  }

  // Holds its own copies of the thirteen view-model providers. They are rebuilt for every
  // FeedFragment instance, while the repositories, cache, preferences and schedulers come from the
  // enclosing component.
  private final class FeedFragmentSubcomponentImpl implements FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent {
    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ExploreViewModel> exploreViewModelProvider;

    private Provider<PostDetailViewModel> postDetailViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

    private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

    private Provider<FiltersListViewModel> filtersListViewModelProvider;

    private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

    private Provider<GroupListViewModel> groupListViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    /**
     * The fragment is passed on to initialize but not stored. Nothing here keeps a reference to it
     * after construction.
     */
    private FeedFragmentSubcomponentImpl(FeedFragment feedFragmentParam) {

      initialize(feedFragmentParam);

    }

    /**
     * Each X_Factory.create call only wraps the given providers. No view model is built until
     * get() is called on the returned provider, so this step is cheap and has no side effects on
     * the repositories.
     */
    private void initialize(final FeedFragment feedFragmentParam) {
      // Argument order must match each view model's constructor parameter order. For example,
      // TopicPostsViewModel takes cache before schedulers, while ExploreViewModel takes schedulers
      // before cache.
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.socialSignUpViewModelProvider = SocialSignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.exploreViewModelProvider = ExploreViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);
      this.postDetailViewModelProvider = PostDetailViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideSharedPreferencesProvider, DaggerBraviMexComponent.this.provideCacheProvider);
      // FeedViewModel is the only one wired with all five shared providers, including the
      // Application.
      this.feedViewModelProvider = FeedViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.applicationProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideSharedPreferencesProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.manageTopicsViewModelProvider = ManageTopicsViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);
      this.filtersListViewModelProvider = FiltersListViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);
      this.topicPostsViewModelProvider = TopicPostsViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.groupListViewModelProvider = GroupListViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.leaderboardPointsViewModelProvider = LeaderboardPointsViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      // SettingsViewModel depends on preferences alone, with no repository or schedulers.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(DaggerBraviMexComponent.this.provideSharedPreferencesProvider);
    }

    /**
     * Entry point used when the fragment asks to be injected. It only sets the view-model factory
     * field.
     */
    @Override
    public void inject(FeedFragment feedFragment) {
      injectFeedFragment(feedFragment);
    }

    private FeedFragment injectFeedFragment(FeedFragment instance) {
      // A new ViewModelFactory is handed over on each injection, so a re-injected fragment gets a
      // fresh factory and map.
      FeedFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Same wiring as the feed subcomponent but bound to FiltersListFragment. Every fragment type
  // still receives factories for all thirteen view models, not just its own.
  private final class FiltersListFragmentSubcomponentImpl implements FragmentBuilder_BindFiltersListFragment.FiltersListFragmentSubcomponent {
    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ExploreViewModel> exploreViewModelProvider;

    private Provider<PostDetailViewModel> postDetailViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

    private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

    private Provider<FiltersListViewModel> filtersListViewModelProvider;

    private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

    private Provider<GroupListViewModel> groupListViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private FiltersListFragmentSubcomponentImpl(FiltersListFragment filtersListFragmentParam) {

      initialize(filtersListFragmentParam);

    }

    /**
     * Maps each view-model class to the provider that builds it. A ViewModelFactory uses this map
     * to look up the requested class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The capacity 13 matches the thirteen put calls. Adding or removing a view model means
      // updating both this count and the entries. Each (Provider) cast widens a typed provider to
      // Provider<ViewModel>, which generics would otherwise reject.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    /**
     * Builds a new map and factory on every call. Nothing is cached between injections.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The shared providers are read from the enclosing component at this point. If they were
     * reassigned later, this subcomponent would keep the old ones.
     */
    private void initialize(final FiltersListFragment filtersListFragmentParam) {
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

    @Override
    public void inject(FiltersListFragment filtersListFragment) {
      injectFiltersListFragment(filtersListFragment);
    }

    /**
     * Returns the same instance it was given, after its view-model factory field has been set.
     */
    private FiltersListFragment injectFiltersListFragment(FiltersListFragment instance) {
      FiltersListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Per-fragment graph for ExploreFragment, with the same thirteen-entry view-model map as the
  // other subcomponents.
  private final class ExploreFragmentSubcomponentImpl implements FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent {
    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ExploreViewModel> exploreViewModelProvider;

    private Provider<PostDetailViewModel> postDetailViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

    private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

    private Provider<FiltersListViewModel> filtersListViewModelProvider;

    private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

    private Provider<GroupListViewModel> groupListViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private ExploreFragmentSubcomponentImpl(ExploreFragment exploreFragmentParam) {

      initialize(exploreFragmentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Must list the same classes as the other subcomponents' maps. A view model left out here
      // cannot be obtained through this fragment's factory.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    /**
     * A new factory is built on each call. View models are therefore created through whichever
     * provider the map holds at call time.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}

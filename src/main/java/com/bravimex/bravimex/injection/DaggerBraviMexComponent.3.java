package com.bravimex.bravimex.injection;
import android.app.Application;
import androidx.lifecycle.ViewModel;

import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.PBApplication_MembersInjector;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.service.fcm.PBFirebaseInstanceIdService;
import com.bravimex.bravimex.service.fcm.PBFirebaseInstanceIdService_MembersInjector;
import com.bravimex.bravimex.service.fcm.PBFirebaseMessageService;
import com.bravimex.bravimex.service.fcm.PBFirebaseMessageService_MembersInjector;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel_Factory;
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel;
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel_Factory;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel_Factory;
import com.bravimex.bravimex.ui.main.feed.FeedFragment;
import com.bravimex.bravimex.ui.main.feed.FeedViewModel;
import com.bravimex.bravimex.ui.main.feed.FeedViewModel_Factory;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel_Factory;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsFragment;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel_Factory;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel_Factory;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.SettingsViewModel;
import com.bravimex.bravimex.ui.settings.SettingsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.ThemeSettingDialogFragment;
import com.bravimex.bravimex.ui.settings.ThemeSettingDialogFragment_MembersInjector;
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
 * Object graph behind BraviMexComponent. The application, its services and some fragments are
 * injected from here. Fragment and service injection goes through small per-instance subcomponents
 * that read this class's provider fields directly.
 */
public final class DaggerBraviMexComponent implements BraviMexComponent {
  /**
   * Shared providers below are read by the inner subcomponents when those are built. They must be
   * assigned before any subcomponent factory's create() runs, or the view model factories will
   * capture null providers.
   */
  private Provider<BraviMexCache> provideCacheProvider;

  private Provider<Application> applicationProvider;

  private Provider<PBPreferences> provideSharedPreferencesProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<PBAccountRepository> provideAccountRepositoryProvider;

  /**
   * These view model providers mirror the ones each fragment subcomponent keeps. Inner classes
   * declare fields with the same names, so inside them the bare names resolve to the inner copies,
   * not these.
   */
  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

  private Provider<PBPostsRepository> providePostRepositoryProvider;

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

  @Override
  public void inject(PBApplication application) {
    injectPBApplication(application);
  }

  /**
   * The three dispatching injectors are set first so activities, fragments and services created
   * later can find their subcomponents. The preferences value is fetched once here and held by the
   * application instance.
   */
  private PBApplication injectPBApplication(PBApplication instance) {
    PBApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    PBApplication_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
    PBApplication_MembersInjector.injectServiceDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfService());
    PBApplication_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Builds a fresh subcomponent for each message service instance. A null instance fails fast with
   * NullPointerException from checkNotNull instead of failing later inside injection.
   */
  private final class PBFirebaseMessageServiceSubcomponentFactory implements ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent.Factory {
    @Override
    public ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent create(
        PBFirebaseMessageService instance) {
      Preconditions.checkNotNull(instance);
      return new PBFirebaseMessageServiceSubcomponentImpl(instance);
    }
  }

  /**
   * The constructor argument is not stored. The subcomponent keeps no per-instance state, and all
   * dependencies come from the enclosing component.
   */
  private final class PBFirebaseMessageServiceSubcomponentImpl implements ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent {
    private PBFirebaseMessageServiceSubcomponentImpl(PBFirebaseMessageService arg0Instance) {
    }

    @Override
    public void inject(PBFirebaseMessageService instance) {
      injectPBFirebaseMessageService(instance);
    }

    /**
     * The account repository and notifications repository come from the enclosing component's
     * getters. Whether each call returns the same object depends on how those getters are scoped.
     */
    private PBFirebaseMessageService injectPBFirebaseMessageService(
        PBFirebaseMessageService instance) {
      PBFirebaseMessageService_MembersInjector.injectAccountRepository(instance, getPBAccountRepository());
      PBFirebaseMessageService_MembersInjector.injectNotificationsRepository(instance, getPBNotificationsRepository());
      return instance;
    }
  }

  /**
   * Same pattern as the message service factory: one subcomponent per service instance, and a null
   * instance is rejected up front.
   */
  private final class PBFirebaseInstanceIdServiceSubcomponentFactory implements ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent.Factory {
    @Override
    public ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent create(
        PBFirebaseInstanceIdService instance) {
      Preconditions.checkNotNull(instance);
      return new PBFirebaseInstanceIdServiceSubcomponentImpl(instance);
    }
  }

  private final class PBFirebaseInstanceIdServiceSubcomponentImpl implements ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent {
    private PBFirebaseInstanceIdServiceSubcomponentImpl(PBFirebaseInstanceIdService arg0Instance) {
    }

    @Override
    public void inject(PBFirebaseInstanceIdService instance) {
      injectPBFirebaseInstanceIdService(instance);
    }

    /**
     * The preferences are taken from the shared provider, the same source the application itself
     * is injected from.
     */
    private PBFirebaseInstanceIdService injectPBFirebaseInstanceIdService(
        PBFirebaseInstanceIdService instance) {
      PBFirebaseInstanceIdService_MembersInjector.injectAccountRepository(instance, getPBAccountRepository());
      PBFirebaseInstanceIdService_MembersInjector.injectPbPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class ThemeSettingDialogFragmentSubcomponentFactory implements FragmentBuilder_BindThemeSettingDialogFragment.ThemeSettingDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindThemeSettingDialogFragment.ThemeSettingDialogFragmentSubcomponent create(
        ThemeSettingDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ThemeSettingDialogFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * This subcomponent has no view model providers of its own. getViewModelFactory() here resolves
   * to the enclosing component's method, which uses the outer provider fields.
   */
  private final class ThemeSettingDialogFragmentSubcomponentImpl implements FragmentBuilder_BindThemeSettingDialogFragment.ThemeSettingDialogFragmentSubcomponent {
    private ThemeSettingDialogFragmentSubcomponentImpl(ThemeSettingDialogFragment arg0Instance) {
    }

    @Override
    public void inject(ThemeSettingDialogFragment instance) {
      injectThemeSettingDialogFragment(instance);
    }

    private ThemeSettingDialogFragment injectThemeSettingDialogFragment(
        ThemeSettingDialogFragment instance) {
      // A new factory object is handed to the dialog on every injection.
      ThemeSettingDialogFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class LeaderboardPointsFragmentSubcomponentFactory implements FragmentBuilder_BindLeaderboardPointsFragment.LeaderboardPointsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindLeaderboardPointsFragment.LeaderboardPointsFragmentSubcomponent create(
        LeaderboardPointsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LeaderboardPointsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Each fragment instance gets its own set of 13 view model providers. They are rebuilt on top of
   * the enclosing component's repository, scheduler, cache, preferences and application providers.
   */
  private final class LeaderboardPointsFragmentSubcomponentImpl implements FragmentBuilder_BindLeaderboardPointsFragment.LeaderboardPointsFragmentSubcomponent {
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
     * initialize must run in the constructor. The map builder below reads every provider field,
     * and an unassigned one would put a null provider into the map.
     */
    private LeaderboardPointsFragmentSubcomponentImpl(LeaderboardPointsFragment arg0Instance) {
      initialize(arg0Instance);
    }

    /**
     * The argument order of each create call must match the matching view model constructor's
     * parameter order. For example, FeedViewModel takes posts repository, cache, application,
     * schedulers, then preferences, while TopicPostsViewModel puts cache before schedulers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LeaderboardPointsFragment arg0Instance) {
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
      this.socialSignUpViewModelProvider = SocialSignUpViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
      this.exploreViewModelProvider = ExploreViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
      this.postDetailViewModelProvider = PostDetailViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideSharedPreferencesProvider, provideCacheProvider);
      this.feedViewModelProvider = FeedViewModel_Factory.create(providePostRepositoryProvider, provideCacheProvider, applicationProvider, provideRxSchedulersProvider, provideSharedPreferencesProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(provideAccountRepositoryProvider, providePostRepositoryProvider, provideCacheProvider, provideRxSchedulersProvider);
      this.manageTopicsViewModelProvider = ManageTopicsViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
      this.filtersListViewModelProvider = FiltersListViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
      this.topicPostsViewModelProvider = TopicPostsViewModel_Factory.create(providePostRepositoryProvider, provideCacheProvider, provideRxSchedulersProvider);
      this.groupListViewModelProvider = GroupListViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider);
      this.leaderboardPointsViewModelProvider = LeaderboardPointsViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
      this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideSharedPreferencesProvider);
    }

    @Override
    public void inject(LeaderboardPointsFragment instance) {
      injectLeaderboardPointsFragment(instance);
    }

    /**
     * The capacity 13 matches the number of put calls. Adding or removing a view model means
     * changing the field, the initialize line, the put chain and this count together, in this
     * class and in FeedFragmentSubcomponentImpl. The raw Provider casts are needed because
     * Provider<SignUpViewModel> is not assignable to Provider<ViewModel> under Java generics.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Keys are view model classes, so each class may appear only once. A lookup for a class not
      // listed here finds no provider.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    /**
     * Every call builds a new map and a new ViewModelFactory. Nothing is cached between
     * injections.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private LeaderboardPointsFragment injectLeaderboardPointsFragment(
        LeaderboardPointsFragment instance) {
      // Only the view model factory is injected. The fragment obtains its view model through that
      // factory rather than receiving one directly.
      LeaderboardPointsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Holds the same 13 view model providers as the leaderboard subcomponent, under identical field
   * names. The two lists must be kept in step when view models change.
   */
  private final class FeedFragmentSubcomponentImpl implements FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent {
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
     * As in the leaderboard subcomponent, initialize must assign every provider before the map
     * below is built.
     */
    private FeedFragmentSubcomponentImpl(FeedFragment arg0Instance) {
      initialize(arg0Instance);
    }

    /**
     * Capacity and put chain must stay equal to the 13 fields above. The casts are unchecked raw
     * conversions to Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    /**
     * Returns a new factory on each call. Two callers get different factory objects backed by
     * separate but equivalent maps.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}

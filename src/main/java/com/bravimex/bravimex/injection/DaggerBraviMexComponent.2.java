package com.bravimex.bravimex.injection;

import android.app.Application;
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
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel_Factory;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.SettingsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel_Factory;
import com.bravimex.bravimex.ui.signup.SignUpViewModel_Factory;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpViewModel_Factory;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger component for the whole app: holds one provider per activity, fragment and service
 * subcomponent factory, plus the shared app-wide bindings that the view model factories draw from.
 * Fields are filled once by initialize and never reassigned after it.
 */
public final class DaggerBraviMexComponent implements BraviMexComponent {
  /**
   * Set once from the Application passed into initialize; see the assignment there.
   */
  private Provider<Application> applicationProvider;
  private Provider<ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent.Factory> categoriesListActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;
  /**
   * Unscoped: every get builds a new ChangePasswordViewModel.
   */
  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;
  private Provider<ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent.Factory> createPostActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Factory> editProfileActivitySubcomponentFactoryProvider;
  private Provider<FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent.Factory> exploreFragmentSubcomponentFactoryProvider;
  private Provider<ExploreViewModel> exploreViewModelProvider;
  private Provider<FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.Factory> feedFragmentSubcomponentFactoryProvider;
  private Provider<FeedViewModel> feedViewModelProvider;
  private Provider<FragmentBuilder_BindFiltersListFragment.FiltersListFragmentSubcomponent.Factory> filtersListFragmentSubcomponentFactoryProvider;
  private Provider<FiltersListViewModel> filtersListViewModelProvider;
  private Provider<ActivityBuilder_BindGroupListActivity.GroupListActivitySubcomponent.Factory> groupListActivitySubcomponentFactoryProvider;
  private Provider<GroupListViewModel> groupListViewModelProvider;
  private Provider<FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Factory> leaderBoardFragmentSubcomponentFactoryProvider;
  private Provider<FragmentBuilder_BindLeaderboardPointsFragment.LeaderboardPointsFragmentSubcomponent.Factory> leaderboardPointsFragmentSubcomponentFactoryProvider;
  private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;
  private Provider<ActivityBuilder_BindLinkedAccountsActivity.LinkedAccountsActivitySubcomponent.Factory> linkedAccountsActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindManageTopicsActivity.ManageTopicsActivitySubcomponent.Factory> manageTopicsActivitySubcomponentFactoryProvider;
  private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;
  private Provider<ActivityBuilder_BindManagerSuggestActivity.ManagerSuggestActivitySubcomponent.Factory> managerSuggestActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory> notificationSettingsActivitySubcomponentFactoryProvider;
  /**
   * Declared under the notifications fragment builder although the subcomponent name refers to an
   * activity; the type is used as it stands.
   */
  private Provider<FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent.Factory> notificationsActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindBrandedSignInActivityActivity.PBBrandedSignInActivitySubcomponent.Factory> pBBrandedSignInActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent.Factory> pBDeepLinkActivitySubcomponentFactoryProvider;
  private Provider<ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent.Factory> pBFirebaseInstanceIdServiceSubcomponentFactoryProvider;
  private Provider<ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent.Factory> pBFirebaseMessageServiceSubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent.Factory> pBHelpSupportActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent.Factory> pBLoginActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindMagicLinkDeepLinkActivity.PBMagicLinkDeepLinkActivitySubcomponent.Factory> pBMagicLinkDeepLinkActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent.Factory> pBMainActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent.Factory> pBPasswordSignInActivitySubcomponentFactoryProvider;

  /**
   * Assigns every provider field in one pass. The subcomponent factory providers come first and
   * reference nothing else; the application-level bindings follow in dependency order, each line
   * reading only fields set earlier in this method. The params are captured once here;
   * braviMexModuleParam is passed to every module-backed factory.
   */
  private void initialize(final BraviMexModule braviMexModuleParam,
      final Application applicationParam) {
    // Each subcomponent provider returns a new factory object on every get; nothing here caches
    // them.
    this.pBSplashActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindSplashActivity.PBSplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSplashActivity.PBSplashActivitySubcomponent.Factory get() {
        return new PBSplashActivitySubcomponentFactory();
      }
    };
    this.pBLoginActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent.Factory get() {
        return new PBLoginActivitySubcomponentFactory();
      }
    };
    this.pBBrandedSignInActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindBrandedSignInActivityActivity.PBBrandedSignInActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindBrandedSignInActivityActivity.PBBrandedSignInActivitySubcomponent.Factory get(
          ) {
        return new PBBrandedSignInActivitySubcomponentFactory();
      }
    };
    this.pBMainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent.Factory get() {
        return new PBMainActivitySubcomponentFactory();
      }
    };
    this.pBMagicLinkDeepLinkActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMagicLinkDeepLinkActivity.PBMagicLinkDeepLinkActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindMagicLinkDeepLinkActivity.PBMagicLinkDeepLinkActivitySubcomponent.Factory get(
          ) {
        return new PBMagicLinkDeepLinkActivitySubcomponentFactory();
      }
    };
    this.pBPasswordSignInActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent.Factory get(
          ) {
        return new PBPasswordSignInActivitySubcomponentFactory();
      }
    };
    this.pBQueuePostActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindQueuePostActivity.PBQueuePostActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindQueuePostActivity.PBQueuePostActivitySubcomponent.Factory get() {
        return new PBQueuePostActivitySubcomponentFactory();
      }
    };
    this.savedPostsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindSavedPostsActivity.SavedPostsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSavedPostsActivity.SavedPostsActivitySubcomponent.Factory get() {
        return new SavedPostsActivitySubcomponentFactory();
      }
    };
    this.shareActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindShareActivityNew.ShareActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindShareActivityNew.ShareActivitySubcomponent.Factory get() {
        return new ShareActivitySubcomponentFactory();
      }
    };
    this.settingsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory get() {
        return new SettingsActivitySubcomponentFactory();
      }
    };
    this.editProfileActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Factory get(
          ) {
        return new EditProfileActivitySubcomponentFactory();
      }
    };
    this.linkedAccountsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindLinkedAccountsActivity.LinkedAccountsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindLinkedAccountsActivity.LinkedAccountsActivitySubcomponent.Factory get(
          ) {
        return new LinkedAccountsActivitySubcomponentFactory();
      }
    };
    this.queueSettingsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindQueueSettingsActivity.QueueSettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindQueueSettingsActivity.QueueSettingsActivitySubcomponent.Factory get(
          ) {
        return new QueueSettingsActivitySubcomponentFactory();
      }
    };
    this.pBHelpSupportActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent.Factory get(
          ) {
        return new PBHelpSupportActivitySubcomponentFactory();
      }
    };
    this.pBReaderActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindReaderActivity.PBReaderActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindReaderActivity.PBReaderActivitySubcomponent.Factory get() {
        return new PBReaderActivitySubcomponentFactory();
      }
    };
    this.pBSearchActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindSearchActivity.PBSearchActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSearchActivity.PBSearchActivitySubcomponent.Factory get() {
        return new PBSearchActivitySubcomponentFactory();
      }
    };
    this.suggestContentActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindSuggestActivity.SuggestContentActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSuggestActivity.SuggestContentActivitySubcomponent.Factory get(
          ) {
        return new SuggestContentActivitySubcomponentFactory();
      }
    };
    this.notificationSettingsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory get(
          ) {
        return new NotificationSettingsActivitySubcomponentFactory();
      }
    };
    this.pBDeepLinkActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent.Factory get() {
        return new PBDeepLinkActivitySubcomponentFactory();
      }
    };
    this.managerSuggestActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindManagerSuggestActivity.ManagerSuggestActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindManagerSuggestActivity.ManagerSuggestActivitySubcomponent.Factory get(
          ) {
        return new ManagerSuggestActivitySubcomponentFactory();
      }
    };
    this.createPostActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent.Factory get(
          ) {
        return new CreatePostActivitySubcomponentFactory();
      }
    };
    this.categoriesListActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent.Factory get(
          ) {
        return new CategoriesListActivitySubcomponentFactory();
      }
    };
    this.signUpActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Factory get() {
        return new SignUpActivitySubcomponentFactory();
      }
    };
    this.postDetailActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPostDetailActivity.PostDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindPostDetailActivity.PostDetailActivitySubcomponent.Factory get(
          ) {
        return new PostDetailActivitySubcomponentFactory();
      }
    };
    this.manageTopicsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindManageTopicsActivity.ManageTopicsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindManageTopicsActivity.ManageTopicsActivitySubcomponent.Factory get(
          ) {
        return new ManageTopicsActivitySubcomponentFactory();
      }
    };
    this.topicPostsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindTopicPostsActivity.TopicPostsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindTopicPostsActivity.TopicPostsActivitySubcomponent.Factory get(
          ) {
        return new TopicPostsActivitySubcomponentFactory();
      }
    };
    this.groupListActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindGroupListActivity.GroupListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindGroupListActivity.GroupListActivitySubcomponent.Factory get(
          ) {
        return new GroupListActivitySubcomponentFactory();
      }
    };
    this.changePasswordActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory get(
          ) {
        return new ChangePasswordActivitySubcomponentFactory();
      }
    };
    this.socialSignUpActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindSocialSignUpActivity.SocialSignUpActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSocialSignUpActivity.SocialSignUpActivitySubcomponent.Factory get(
          ) {
        return new SocialSignUpActivitySubcomponentFactory();
      }
    };
    this.pBPostOptionsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindPostOptionsFragment.PBPostOptionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindPostOptionsFragment.PBPostOptionsFragmentSubcomponent.Factory get(
          ) {
        return new PBPostOptionsFragmentSubcomponentFactory();
      }
    };
    this.profileFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Factory get() {
        return new ProfileFragmentSubcomponentFactory();
      }
    };
    this.pBTimelineFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindTimelineFragment.PBTimelineFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindTimelineFragment.PBTimelineFragmentSubcomponent.Factory get() {
        return new PBTimelineFragmentSubcomponentFactory();
      }
    };
    this.leaderBoardFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Factory get(
          ) {
        return new LeaderBoardFragmentSubcomponentFactory();
      }
    };
    this.timelineListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindTimeLineListFragment.TimelineListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindTimeLineListFragment.TimelineListFragmentSubcomponent.Factory get(
          ) {
        return new TimelineListFragmentSubcomponentFactory();
      }
    };
    this.notificationsActivitySubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent.Factory get(
          ) {
        return new NotificationsActivitySubcomponentFactory();
      }
    };
    this.exploreFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent.Factory get() {
        return new ExploreFragmentSubcomponentFactory();
      }
    };
    this.filtersListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindFiltersListFragment.FiltersListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFiltersListFragment.FiltersListFragmentSubcomponent.Factory get(
          ) {
        return new FiltersListFragmentSubcomponentFactory();
      }
    };
    this.feedFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.Factory get() {
        return new FeedFragmentSubcomponentFactory();
      }
    };
    this.leaderboardPointsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindLeaderboardPointsFragment.LeaderboardPointsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindLeaderboardPointsFragment.LeaderboardPointsFragmentSubcomponent.Factory get(
          ) {
        return new LeaderboardPointsFragmentSubcomponentFactory();
      }
    };
    this.themeSettingDialogFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindThemeSettingDialogFragment.ThemeSettingDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindThemeSettingDialogFragment.ThemeSettingDialogFragmentSubcomponent.Factory get(
          ) {
        return new ThemeSettingDialogFragmentSubcomponentFactory();
      }
    };
    this.pBFirebaseInstanceIdServiceSubcomponentFactoryProvider =
        new Provider<ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent.Factory>() {
      @Override
      public ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent.Factory get(
          ) {
        return new PBFirebaseInstanceIdServiceSubcomponentFactory();
      }
    };
    this.pBFirebaseMessageServiceSubcomponentFactoryProvider =
        new Provider<ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent.Factory>() {
      @Override
      public ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent.Factory get(
          ) {
        return new PBFirebaseMessageServiceSubcomponentFactory();
      }
    };
    // Wraps the application passed into initialize so it can be handed to factories as a Provider;
    // every get returns that same instance. Everything from here on depends on it, directly or
    // through the context provider.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Wrapped in DoubleCheck, so the module method runs at most once per component and every later
    // get returns the same context. The preferences, database and cache providers below depend on
    // this one, so it must be assigned before them.
    this.provideContextProvider = DoubleCheck.provider(BraviMexModule_ProvideContextFactory.create(braviMexModuleParam, applicationProvider));
    // Scoped like the context: one SharedPreferences instance per component. Reads
    // provideContextProvider, so it has to stay after the assignment above; moved earlier it would
    // capture a null field.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(BraviMexModule_ProvideSharedPreferencesFactory.create(braviMexModuleParam, provideContextProvider));
    // Single database instance per component via DoubleCheck; removing the wrapper would open a
    // new database on each injection.
    this.providePbDatabaseProvider = DoubleCheck.provider(BraviMexModule_ProvidePbDatabaseFactory.create(braviMexModuleParam, provideContextProvider));
    // Cache is scoped too, so every view model below that takes provideCacheProvider sees the same
    // cache object.
    this.provideCacheProvider = DoubleCheck.provider(BraviMexModule_ProvideCacheFactory.create(braviMexModuleParam, provideContextProvider));
    // Not wrapped in DoubleCheck: each get builds a new account repository, though the database,
    // preferences and cache it receives are the shared scoped ones. Must come after those three
    // assignments.
    this.provideAccountRepositoryProvider = BraviMexModule_ProvideAccountRepositoryFactory.create(braviMexModuleParam, providePbDatabaseProvider, provideSharedPreferencesProvider, provideCacheProvider);
    // Takes only the module, so its position just has to precede the view model factories that
    // read it; scoped to a single instance.
    this.provideRxSchedulersProvider = DoubleCheck.provider(BraviMexModule_ProvideRxSchedulersFactory.create(braviMexModuleParam));
    // Unscoped like the account repository: a fresh post repository per request, built over the
    // same shared database, preferences and cache.
    this.providePostRepositoryProvider = BraviMexModule_ProvidePostRepositoryFactory.create(braviMexModuleParam, providePbDatabaseProvider, provideSharedPreferencesProvider, provideCacheProvider);
    // View model factories are unscoped, so each get yields a new view model. All of them read
    // providers assigned above; reordering a line before its inputs would pass a null provider
    // into the factory.
    this.signUpViewModelProvider = SignUpViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
    this.socialSignUpViewModelProvider = SocialSignUpViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
    this.exploreViewModelProvider = ExploreViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
    this.postDetailViewModelProvider = PostDetailViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideSharedPreferencesProvider, provideCacheProvider);
    // Unlike the other view models, this one takes applicationProvider directly in addition to the
    // cache and preferences.
    this.feedViewModelProvider = FeedViewModel_Factory.create(providePostRepositoryProvider, provideCacheProvider, applicationProvider, provideRxSchedulersProvider, provideSharedPreferencesProvider);
    // Needs both repositories, so it must stay after both account and post repository providers
    // are set.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(provideAccountRepositoryProvider, providePostRepositoryProvider, provideCacheProvider, provideRxSchedulersProvider);
    this.manageTopicsViewModelProvider = ManageTopicsViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
    this.filtersListViewModelProvider = FiltersListViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
    this.topicPostsViewModelProvider = TopicPostsViewModel_Factory.create(providePostRepositoryProvider, provideCacheProvider, provideRxSchedulersProvider);
    this.groupListViewModelProvider = GroupListViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider);
    this.leaderboardPointsViewModelProvider = LeaderboardPointsViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
    // Depends only on the shared preferences provider, not on any repository.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideSharedPreferencesProvider);
  }
}

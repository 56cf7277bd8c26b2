package com.bravimex.bravimex.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import com.bravimex.bravimex.db.PBDatabase;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.notifications.PBNotificationsRepository;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.service.fcm.PBFirebaseInstanceIdService;
import com.bravimex.bravimex.service.fcm.PBFirebaseMessageService;
import com.bravimex.bravimex.ui.deeplink.PBDeepLinkActivity;
import com.bravimex.bravimex.ui.login.PBLoginActivity;
import com.bravimex.bravimex.ui.login.branded.PBBrandedSignInActivity;
import com.bravimex.bravimex.ui.login.magiclink.PBMagicLinkDeepLinkActivity;
import com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel;
import com.bravimex.bravimex.ui.main.explore.ExploreFragment;
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListFragment;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel;
import com.bravimex.bravimex.ui.main.feed.FeedFragment;
import com.bravimex.bravimex.ui.main.feed.FeedViewModel;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsActivity;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardFragment;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsFragment;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel;
import com.bravimex.bravimex.ui.main.notifications.NotificationsActivity;
import com.bravimex.bravimex.ui.main.postoptions.PBPostOptionsFragment;
import com.bravimex.bravimex.ui.main.profile.ProfileFragment;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel;
import com.bravimex.bravimex.ui.main.queue.PBQueuePostActivity;
import com.bravimex.bravimex.ui.main.saved.SavedPostsActivity;
import com.bravimex.bravimex.ui.main.share.ShareActivity;
import com.bravimex.bravimex.ui.main.timeline.PBTimelineFragment;
import com.bravimex.bravimex.ui.main.timeline.list.TimelineListFragment;
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel;
import com.bravimex.bravimex.ui.reader.PBReaderActivity;
import com.bravimex.bravimex.ui.search.PBSearchActivity;
import com.bravimex.bravimex.ui.settings.SettingsActivity;
import com.bravimex.bravimex.ui.settings.SettingsViewModel;
import com.bravimex.bravimex.ui.settings.ThemeSettingDialogFragment;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsActivity;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsActivity;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordActivity;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel;
import com.bravimex.bravimex.ui.settings.profile.EditProfileActivity;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsActivity;
import com.bravimex.bravimex.ui.settings.support.PBHelpSupportActivity;
import com.bravimex.bravimex.ui.signup.SignUpActivity;
import com.bravimex.bravimex.ui.signup.SignUpViewModel;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpActivity;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpViewModel;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.bravimex.ui.suggest.SuggestContentActivity;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesListActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel;
import com.bravimex.bravimex.utils.rx.RxSchedulers;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root object graph for the app. It holds one provider per binding and hands out the injectors
 * that activities, fragments and services use to receive their dependencies.
 */
public final class DaggerBraviMexComponent implements BraviMexComponent {
  private Provider<Application> applicationProvider;

  private final BraviMexModule braviMexModule;

  private Provider<Context> provideContextProvider;

  private Provider<BraviMexCache> provideCacheProvider;

  private Provider<PBDatabase> providePbDatabaseProvider;

  private Provider<PBAccountRepository> provideAccountRepositoryProvider;

  private Provider<PBPreferences> provideSharedPreferencesProvider;

  private Provider<PBPostsRepository> providePostRepositoryProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<ActivityBuilder_BindSplashActivity.PBSplashActivitySubcomponent.Factory> pBSplashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent.Factory> pBLoginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindBrandedSignInActivityActivity.PBBrandedSignInActivitySubcomponent.Factory> pBBrandedSignInActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent.Factory> pBMainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMagicLinkDeepLinkActivity.PBMagicLinkDeepLinkActivitySubcomponent.Factory> pBMagicLinkDeepLinkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent.Factory> pBPasswordSignInActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindQueuePostActivity.PBQueuePostActivitySubcomponent.Factory> pBQueuePostActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSavedPostsActivity.SavedPostsActivitySubcomponent.Factory> savedPostsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindShareActivityNew.ShareActivitySubcomponent.Factory> shareActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Factory> editProfileActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindLinkedAccountsActivity.LinkedAccountsActivitySubcomponent.Factory> linkedAccountsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindQueueSettingsActivity.QueueSettingsActivitySubcomponent.Factory> queueSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent.Factory> pBHelpSupportActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindReaderActivity.PBReaderActivitySubcomponent.Factory> pBReaderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSearchActivity.PBSearchActivitySubcomponent.Factory> pBSearchActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSuggestActivity.SuggestContentActivitySubcomponent.Factory> suggestContentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory> notificationSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent.Factory> pBDeepLinkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindManagerSuggestActivity.ManagerSuggestActivitySubcomponent.Factory> managerSuggestActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent.Factory> createPostActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent.Factory> categoriesListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Factory> signUpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPostDetailActivity.PostDetailActivitySubcomponent.Factory> postDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindManageTopicsActivity.ManageTopicsActivitySubcomponent.Factory> manageTopicsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindTopicPostsActivity.TopicPostsActivitySubcomponent.Factory> topicPostsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindGroupListActivity.GroupListActivitySubcomponent.Factory> groupListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSocialSignUpActivity.SocialSignUpActivitySubcomponent.Factory> socialSignUpActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindPostOptionsFragment.PBPostOptionsFragmentSubcomponent.Factory> pBPostOptionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindTimelineFragment.PBTimelineFragmentSubcomponent.Factory> pBTimelineFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Factory> leaderBoardFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindTimeLineListFragment.TimelineListFragmentSubcomponent.Factory> timelineListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent.Factory> notificationsActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent.Factory> exploreFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFiltersListFragment.FiltersListFragmentSubcomponent.Factory> filtersListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.Factory> feedFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindLeaderboardPointsFragment.LeaderboardPointsFragmentSubcomponent.Factory> leaderboardPointsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindThemeSettingDialogFragment.ThemeSettingDialogFragmentSubcomponent.Factory> themeSettingDialogFragmentSubcomponentFactoryProvider;

  private Provider<ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent.Factory> pBFirebaseInstanceIdServiceSubcomponentFactoryProvider;

  private Provider<ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent.Factory> pBFirebaseMessageServiceSubcomponentFactoryProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<GroupListViewModel> groupListViewModelProvider;

  private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

  private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

  private Provider<FiltersListViewModel> filtersListViewModelProvider;

  private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<ExploreViewModel> exploreViewModelProvider;

  private Provider<FeedViewModel> feedViewModelProvider;

  private Provider<PostDetailViewModel> postDetailViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

  /**
   * Private so that instances come only from builder(), which checks that an Application was
   * supplied.
   */
  private DaggerBraviMexComponent(BraviMexModule braviMexModule, Application application) {
    // Assigned before initialize runs, so any code reached from initialize that reads
    // braviMexModule sees this module rather than null.
    this.braviMexModule = braviMexModule;
    initialize(braviMexModule, application);
  }

  /**
   * Each call returns a fresh Builder, and each build() on it creates a new component with its own
   * BraviMexModule.
   */
  public static BraviMexComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The activity, fragment and service injectors all receive the same combined class map. Lookup
   * is by the concrete class being injected, so one map serves all three kinds. A class missing
   * from the map cannot be injected through these injectors.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // The second argument is the string-keyed map. It is always empty here, so only the Class keys
    // from the first map are consulted.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Calls the module's provider method directly on every call, with the database, preferences and
   * cache from their providers. Whether callers share one repository depends on how those methods
   * and providers behave, not on this method.
   */
  private PBAccountRepository getPBAccountRepository() {
    return BraviMexModule_ProvideAccountRepositoryFactory.provideAccountRepository(braviMexModule, providePbDatabaseProvider.get(), provideSharedPreferencesProvider.get(), provideCacheProvider.get());
  }

  /**
   * A new injector and a new backing map are built on every call. Callers should not expect the
   * same instance twice.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Needs only the preferences, unlike the account and posts repositories, which also take the
   * database and the cache.
   */
  private PBNotificationsRepository getPBNotificationsRepository() {
    return BraviMexModule_ProvideNotificationsRepositoryFactory.provideNotificationsRepository(braviMexModule, provideSharedPreferencesProvider.get());
  }

  /**
   * Takes the same three inputs, in the same order, as the account repository. Keep that argument
   * order in line with the module method's signature.
   */
  private PBPostsRepository getPBPostsRepository() {
    return BraviMexModule_ProvidePostRepositoryFactory.providePostRepository(braviMexModule, providePbDatabaseProvider.get(), provideSharedPreferencesProvider.get(), provideCacheProvider.get());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The capacity of 42 matches the entries put below: 29 activities, 11 fragments
   * (NotificationsActivity sits among them because it is bound through FragmentBuilder) and 2
   * services, so 29 + 11 + 2 = 42. Adding or removing a binding should keep this number in step.
   * Otherwise the builder's presizing no longer matches its contents.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The raw Provider casts let each typed subcomponent factory provider fit the map's wildcard
    // value type. Each key must be the exact class that asks for injection, because lookup does
    // not walk superclasses.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42).put(PBSplashActivity.class, (Provider) pBSplashActivitySubcomponentFactoryProvider).put(PBLoginActivity.class, (Provider) pBLoginActivitySubcomponentFactoryProvider).put(PBBrandedSignInActivity.class, (Provider) pBBrandedSignInActivitySubcomponentFactoryProvider).put(PBMainActivity.class, (Provider) pBMainActivitySubcomponentFactoryProvider).put(PBMagicLinkDeepLinkActivity.class, (Provider) pBMagicLinkDeepLinkActivitySubcomponentFactoryProvider).put(PBPasswordSignInActivity.class, (Provider) pBPasswordSignInActivitySubcomponentFactoryProvider).put(PBQueuePostActivity.class, (Provider) pBQueuePostActivitySubcomponentFactoryProvider).put(SavedPostsActivity.class, (Provider) savedPostsActivitySubcomponentFactoryProvider).put(ShareActivity.class, (Provider) shareActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentFactoryProvider).put(LinkedAccountsActivity.class, (Provider) linkedAccountsActivitySubcomponentFactoryProvider).put(QueueSettingsActivity.class, (Provider) queueSettingsActivitySubcomponentFactoryProvider).put(PBHelpSupportActivity.class, (Provider) pBHelpSupportActivitySubcomponentFactoryProvider).put(PBReaderActivity.class, (Provider) pBReaderActivitySubcomponentFactoryProvider).put(PBSearchActivity.class, (Provider) pBSearchActivitySubcomponentFactoryProvider).put(SuggestContentActivity.class, (Provider) suggestContentActivitySubcomponentFactoryProvider).put(NotificationSettingsActivity.class, (Provider) notificationSettingsActivitySubcomponentFactoryProvider).put(PBDeepLinkActivity.class, (Provider) pBDeepLinkActivitySubcomponentFactoryProvider).put(ManagerSuggestActivity.class, (Provider) managerSuggestActivitySubcomponentFactoryProvider).put(CreatePostActivity.class, (Provider) createPostActivitySubcomponentFactoryProvider).put(CategoriesListActivity.class, (Provider) categoriesListActivitySubcomponentFactoryProvider).put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider).put(PostDetailActivity.class, (Provider) postDetailActivitySubcomponentFactoryProvider).put(ManageTopicsActivity.class, (Provider) manageTopicsActivitySubcomponentFactoryProvider).put(TopicPostsActivity.class, (Provider) topicPostsActivitySubcomponentFactoryProvider).put(GroupListActivity.class, (Provider) groupListActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentFactoryProvider).put(SocialSignUpActivity.class, (Provider) socialSignUpActivitySubcomponentFactoryProvider).put(PBPostOptionsFragment.class, (Provider) pBPostOptionsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider).put(PBTimelineFragment.class, (Provider) pBTimelineFragmentSubcomponentFactoryProvider).put(LeaderBoardFragment.class, (Provider) leaderBoardFragmentSubcomponentFactoryProvider).put(TimelineListFragment.class, (Provider) timelineListFragmentSubcomponentFactoryProvider).put(NotificationsActivity.class, (Provider) notificationsActivitySubcomponentFactoryProvider).put(ExploreFragment.class, (Provider) exploreFragmentSubcomponentFactoryProvider).put(FiltersListFragment.class, (Provider) filtersListFragmentSubcomponentFactoryProvider).put(FeedFragment.class, (Provider) feedFragmentSubcomponentFactoryProvider).put(LeaderboardPointsFragment.class, (Provider) leaderboardPointsFragmentSubcomponentFactoryProvider).put(ThemeSettingDialogFragment.class, (Provider) themeSettingDialogFragmentSubcomponentFactoryProvider).put(PBFirebaseInstanceIdService.class, (Provider) pBFirebaseInstanceIdServiceSubcomponentFactoryProvider).put(PBFirebaseMessageService.class, (Provider) pBFirebaseMessageServiceSubcomponentFactoryProvider).build();
  }

  /**
   * The capacity of 13 equals the thirteen ViewModel providers put below. Each key is the class a
   * caller asks the factory for, and a class not listed here has no provider in this map.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    // The raw casts widen each specific ViewModel provider to Provider<ViewModel>. The key and the
    // provider must name the same ViewModel type, or the factory would hand back an object of the
    // wrong class.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
  }

  /**
   * A new factory wraps a freshly built map on each call. The providers inside it are the
   * component's fields, so repeated calls share the same underlying bindings.
   */
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Collects the one required input, the Application, before the component can exist.
   */
  private static final class Builder implements BraviMexComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once with a NullPointerException, so a bad argument fails here instead of
      // later inside the graph.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public BraviMexComponent build() {
      // Throws IllegalStateException if application(...) was never called. Calling it twice simply
      // keeps the last value.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The module is created here rather than passed in, so every build() gets a new
      // BraviMexModule with no state shared from earlier components.
      return new DaggerBraviMexComponent(new BraviMexModule(), application);
    }
  }
}

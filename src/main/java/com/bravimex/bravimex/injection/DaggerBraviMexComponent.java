/*
 * Builds and holds the app's dependency graph: Builder.build() makes one component, the
 * constructor runs initialize to fill every Provider field, and inject(PBApplication) hands the
 * application three dispatchers plus the shared preferences. Each dispatcher is built over the
 * same 42-entry map from concrete class to subcomponent-factory provider, and the subcomponent it
 * reaches injects that one activity, fragment or service. Context, preferences, database, cache
 * and Rx schedulers sit behind DoubleCheck, so the whole component shares one of each.
 * Repositories, presenters and view models are produced again on each request. Presenter screens
 * pair a per-screen module with repositories, while view-model screens receive a ViewModelFactory
 * over a 13-entry class-to-provider map.
 */
package com.bravimex.bravimex.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.PBApplication_MembersInjector;
import com.bravimex.bravimex.db.PBDatabase;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.notifications.PBNotificationsRepository;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.service.fcm.PBFirebaseInstanceIdService;
import com.bravimex.bravimex.service.fcm.PBFirebaseInstanceIdService_MembersInjector;
import com.bravimex.bravimex.service.fcm.PBFirebaseMessageService;
import com.bravimex.bravimex.service.fcm.PBFirebaseMessageService_MembersInjector;
import com.bravimex.bravimex.ui.deeplink.DeepLinkContract;
import com.bravimex.bravimex.ui.deeplink.DeepLinkModule;
import com.bravimex.bravimex.ui.deeplink.DeepLinkModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.deeplink.DeepLinkPresenter;
import com.bravimex.bravimex.ui.deeplink.PBDeepLinkActivity;
import com.bravimex.bravimex.ui.deeplink.PBDeepLinkActivity_MembersInjector;
import com.bravimex.bravimex.ui.login.LoginContract;
import com.bravimex.bravimex.ui.login.LoginModule;
import com.bravimex.bravimex.ui.login.LoginModule_ProvideLoginViewFactory;
import com.bravimex.bravimex.ui.login.LoginPresenter;
import com.bravimex.bravimex.ui.login.LoginPresenter_Factory;
import com.bravimex.bravimex.ui.login.PBLoginActivity;
import com.bravimex.bravimex.ui.login.PBLoginActivity_MembersInjector;
import com.bravimex.bravimex.ui.login.branded.BrandedModule;
import com.bravimex.bravimex.ui.login.branded.BrandedModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.login.branded.BrandedSignInContract;
import com.bravimex.bravimex.ui.login.branded.BrandedSignInPresenter;
import com.bravimex.bravimex.ui.login.branded.BrandedSignInPresenter_Factory;
import com.bravimex.bravimex.ui.login.branded.PBBrandedSignInActivity;
import com.bravimex.bravimex.ui.login.branded.PBBrandedSignInActivity_MembersInjector;
import com.bravimex.bravimex.ui.login.magiclink.MagicLinkContract;
import com.bravimex.bravimex.ui.login.magiclink.MagicLinkModule;
import com.bravimex.bravimex.ui.login.magiclink.MagicLinkModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.login.magiclink.MagicLinkPresenter;
import com.bravimex.bravimex.ui.login.magiclink.MagicLinkPresenter_Factory;
import com.bravimex.bravimex.ui.login.magiclink.PBMagicLinkDeepLinkActivity;
import com.bravimex.bravimex.ui.login.magiclink.PBMagicLinkDeepLinkActivity_MembersInjector;
import com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity;
import com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity_MembersInjector;
import com.bravimex.bravimex.ui.login.password.PasswordContract;
import com.bravimex.bravimex.ui.login.password.PasswordModule;
import com.bravimex.bravimex.ui.login.password.PasswordModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.login.password.PasswordPresenter;
import com.bravimex.bravimex.ui.login.password.PasswordPresenter_Factory;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.PBMainContract;
import com.bravimex.bravimex.ui.main.PBMainModule;
import com.bravimex.bravimex.ui.main.PBMainModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.PBMainPresenter;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel_Factory;
import com.bravimex.bravimex.ui.main.explore.ExploreFragment;
import com.bravimex.bravimex.ui.main.explore.ExploreFragment_MembersInjector;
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
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsActivity;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel_Factory;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardFragment;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardModule;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.leaderboard.PBLeaderBoardContract;
import com.bravimex.bravimex.ui.main.leaderboard.PBLeaderBoardPresenter;
import com.bravimex.bravimex.ui.main.leaderboard.PBLeaderBoardPresenter_Factory;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsFragment;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel_Factory;
import com.bravimex.bravimex.ui.main.notifications.NotificationsActivity;
import com.bravimex.bravimex.ui.main.notifications.NotificationsActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.notifications.NotificationsContract;
import com.bravimex.bravimex.ui.main.notifications.NotificationsModule;
import com.bravimex.bravimex.ui.main.notifications.NotificationsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.notifications.NotificationsPresenter;
import com.bravimex.bravimex.ui.main.notifications.NotificationsPresenter_Factory;
import com.bravimex.bravimex.ui.main.postoptions.PBPostOptionsContract;
import com.bravimex.bravimex.ui.main.postoptions.PBPostOptionsFragment;
import com.bravimex.bravimex.ui.main.postoptions.PBPostOptionsFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.postoptions.PBPostOptionsPresenter;
import com.bravimex.bravimex.ui.main.postoptions.PBPostOptionsPresenter_Factory;
import com.bravimex.bravimex.ui.main.postoptions.PostOptionsModule;
import com.bravimex.bravimex.ui.main.postoptions.PostOptionsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.profile.ProfileFragment;
import com.bravimex.bravimex.ui.main.profile.ProfileFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel_Factory;
import com.bravimex.bravimex.ui.main.queue.PBQueuePostActivity;
import com.bravimex.bravimex.ui.main.queue.PBQueuePostActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.queue.QueuePostContract;
import com.bravimex.bravimex.ui.main.queue.QueuePostModule;
import com.bravimex.bravimex.ui.main.queue.QueuePostModule_ProvidesViewFactory;
import com.bravimex.bravimex.ui.main.queue.QueuePostPresenter;
import com.bravimex.bravimex.ui.main.queue.QueuePostPresenter_Factory;
import com.bravimex.bravimex.ui.main.saved.SavedPostsActivity;
import com.bravimex.bravimex.ui.main.saved.SavedPostsActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.saved.SavedPostsContract;
import com.bravimex.bravimex.ui.main.saved.SavedPostsModule;
import com.bravimex.bravimex.ui.main.saved.SavedPostsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.saved.SavedPostsPresenter;
import com.bravimex.bravimex.ui.main.saved.SavedPostsPresenter_Factory;
import com.bravimex.bravimex.ui.main.share.ShareActivity;
import com.bravimex.bravimex.ui.main.share.ShareActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.share.ShareContract;
import com.bravimex.bravimex.ui.main.share.ShareModule;
import com.bravimex.bravimex.ui.main.share.ShareModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.share.SharePresenter;
import com.bravimex.bravimex.ui.main.share.SharePresenter_Factory;
import com.bravimex.bravimex.ui.main.timeline.PBTimelineContract;
import com.bravimex.bravimex.ui.main.timeline.PBTimelineFragment;
import com.bravimex.bravimex.ui.main.timeline.PBTimelineFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.timeline.PBTimelinePresenter;
import com.bravimex.bravimex.ui.main.timeline.PBTimelinePresenter_Factory;
import com.bravimex.bravimex.ui.main.timeline.TimelineModule;
import com.bravimex.bravimex.ui.main.timeline.TimelineModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.timeline.list.TimelineListFragment;
import com.bravimex.bravimex.ui.main.timeline.list.TimelineListFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity;
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel_Factory;
import com.bravimex.bravimex.ui.reader.PBReaderActivity;
import com.bravimex.bravimex.ui.reader.PBReaderActivity_MembersInjector;
import com.bravimex.bravimex.ui.search.PBSearchActivity;
import com.bravimex.bravimex.ui.search.PBSearchActivity_MembersInjector;
import com.bravimex.bravimex.ui.search.SearchContract;
import com.bravimex.bravimex.ui.search.SearchModule;
import com.bravimex.bravimex.ui.search.SearchModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.search.SearchPresenter;
import com.bravimex.bravimex.ui.search.SearchPresenter_Factory;
import com.bravimex.bravimex.ui.settings.SettingsActivity;
import com.bravimex.bravimex.ui.settings.SettingsActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.SettingsContract;
import com.bravimex.bravimex.ui.settings.SettingsModule;
import com.bravimex.bravimex.ui.settings.SettingsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.settings.SettingsPresenter;
import com.bravimex.bravimex.ui.settings.SettingsPresenter_Factory;
import com.bravimex.bravimex.ui.settings.SettingsViewModel;
import com.bravimex.bravimex.ui.settings.SettingsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.ThemeSettingDialogFragment;
import com.bravimex.bravimex.ui.settings.ThemeSettingDialogFragment_MembersInjector;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsActivity;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsContract;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsModule;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsPresenter;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsPresenter_Factory;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsActivity;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsContract;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsModule;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsPresenter;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsPresenter_Factory;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordActivity;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel_Factory;
import com.bravimex.bravimex.ui.settings.profile.EditProfileActivity;
import com.bravimex.bravimex.ui.settings.profile.EditProfileActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.profile.EditProfileContract;
import com.bravimex.bravimex.ui.settings.profile.EditProfileModule;
import com.bravimex.bravimex.ui.settings.profile.EditProfileModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.settings.profile.EditProfilePresenter;
import com.bravimex.bravimex.ui.settings.profile.EditProfilePresenter_Factory;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsActivity;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsContract;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsModule;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsPresenter;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsPresenter_Factory;
import com.bravimex.bravimex.ui.settings.support.HelpSupportPresenter;
import com.bravimex.bravimex.ui.settings.support.HelpSupportPresenter_Factory;
import com.bravimex.bravimex.ui.settings.support.PBHelpSupportActivity;
import com.bravimex.bravimex.ui.settings.support.PBHelpSupportActivity_MembersInjector;
import com.bravimex.bravimex.ui.signup.SignUpActivity;
import com.bravimex.bravimex.ui.signup.SignUpActivity_MembersInjector;
import com.bravimex.bravimex.ui.signup.SignUpViewModel;
import com.bravimex.bravimex.ui.signup.SignUpViewModel_Factory;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpActivity;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpActivity_MembersInjector;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpViewModel;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpViewModel_Factory;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.bravimex.ui.splash.PBSplashActivity_MembersInjector;
import com.bravimex.bravimex.ui.splash.SplashContract;
import com.bravimex.bravimex.ui.splash.SplashModule;
import com.bravimex.bravimex.ui.splash.SplashModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.splash.SplashPresenter;
import com.bravimex.bravimex.ui.suggest.SuggestContentActivity;
import com.bravimex.bravimex.ui.suggest.SuggestContentActivity_MembersInjector;
import com.bravimex.bravimex.ui.suggest.SuggestContract;
import com.bravimex.bravimex.ui.suggest.SuggestModule;
import com.bravimex.bravimex.ui.suggest.SuggestModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.suggest.SuggestPresenter;
import com.bravimex.bravimex.ui.suggest.SuggestPresenter_Factory;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestActivity;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestActivity_MembersInjector;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestContract;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestModule;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestPresenter;
import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostActivity_MembersInjector;
import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostContract;
import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostModule;
import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostPresenter;
import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesContract;
import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesListActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesListActivity_MembersInjector;
import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesListPresenter;
import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesModule;
import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListActivity_MembersInjector;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel_Factory;
import com.bravimex.bravimex.utils.rx.RxSchedulers;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The raw (Provider) casts in the map builders widen typed providers such as
 * Provider<SignUpViewModel> to the map's value type, which needs both unchecked and rawtypes
 * suppressed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBraviMexComponent implements BraviMexComponent {
  // An InstanceFactory, so get() always returns the exact Application passed to
  // Builder.application. Context is derived from it, and FeedViewModel receives it directly.
  private Provider<Application> applicationProvider;

  // The single module instance behind every BraviMexModule_* factory created in initialize and
  // every get* helper below. Being final, it cannot be swapped after construction.
  private final BraviMexModule braviMexModule;

  // Memoized by DoubleCheck: the first get() calls the module's context method, and later calls
  // return that same Context. Preferences, database and cache are each built from it, so it must
  // be assigned before them in initialize.
  private Provider<Context> provideContextProvider;

  // DoubleCheck-wrapped, so every repository, presenter and view model in this component that
  // receives the cache gets the same BraviMexCache object, created on first use.
  private Provider<BraviMexCache> provideCacheProvider;

  // Shared PBDatabase, created lazily from the memoized context on the first get(). Both
  // repository bindings take it as their first argument.
  private Provider<PBDatabase> providePbDatabaseProvider;

  // Not wrapped in DoubleCheck, so nothing here caches a result: each get() goes back to the
  // module's account-repository method with the shared database, preferences and cache. Only the
  // view-model factories read this field; presenters call getPBAccountRepository instead.
  private Provider<PBAccountRepository> provideAccountRepositoryProvider;

  // Memoized PBPreferences. It is injected straight into the application, TimelineListFragment,
  // PBReaderActivity, QueueSettingsActivity and the instance-ID service, and it is also passed to
  // many presenters.
  private Provider<PBPreferences> provideSharedPreferencesProvider;

  // Unscoped like the account binding: every get() asks the module again with the same three
  // shared inputs. View-model factories read this field, and presenters use getPBPostsRepository.
  private Provider<PBPostsRepository> providePostRepositoryProvider;

  // Memoized; its factory takes nothing but the module, so its only ordering need in initialize is
  // to be set before the view-model providers that read it.
  private Provider<RxSchedulers> provideRxSchedulersProvider;

  // First of 29 activity-side factory providers. Each get() returns a new, stateless factory, and
  // the dispatchers find it under PBSplashActivity.class in the shared map.
  private Provider<ActivityBuilder_BindSplashActivity.PBSplashActivitySubcomponent.Factory> pBSplashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent.Factory> pBLoginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindBrandedSignInActivityActivity.PBBrandedSignInActivitySubcomponent.Factory> pBBrandedSignInActivitySubcomponentFactoryProvider;

  // Reached for PBMainActivity; the subcomponent it creates builds PBMainPresenter, which has the
  // widest set of inputs of any presenter here.
  private Provider<ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent.Factory> pBMainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMagicLinkDeepLinkActivity.PBMagicLinkDeepLinkActivitySubcomponent.Factory> pBMagicLinkDeepLinkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent.Factory> pBPasswordSignInActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindQueuePostActivity.PBQueuePostActivitySubcomponent.Factory> pBQueuePostActivitySubcomponentFactoryProvider;

  // Keyed by SavedPostsActivity.class. Its subcomponent gives the presenter the posts repository
  // ahead of the view.
  private Provider<ActivityBuilder_BindSavedPostsActivity.SavedPostsActivitySubcomponent.Factory> savedPostsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindShareActivityNew.ShareActivitySubcomponent.Factory> shareActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Factory> editProfileActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindLinkedAccountsActivity.LinkedAccountsActivitySubcomponent.Factory> linkedAccountsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindQueueSettingsActivity.QueueSettingsActivitySubcomponent.Factory> queueSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent.Factory> pBHelpSupportActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindReaderActivity.PBReaderActivitySubcomponent.Factory> pBReaderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSearchActivity.PBSearchActivitySubcomponent.Factory> pBSearchActivitySubcomponentFactoryProvider;

  // Keyed by SuggestContentActivity.class; the field name differs from the
  // ActivityBuilder_BindSuggestActivity outer type, but the map key comes from the put call, not
  // the name.
  private Provider<ActivityBuilder_BindSuggestActivity.SuggestContentActivitySubcomponent.Factory> suggestContentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory> notificationSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent.Factory> pBDeepLinkActivitySubcomponentFactoryProvider;

  // Used for ManagerSuggestActivity, whose presenter is built with a direct constructor call, not
  // a *_Factory.
  private Provider<ActivityBuilder_BindManagerSuggestActivity.ManagerSuggestActivitySubcomponent.Factory> managerSuggestActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent.Factory> createPostActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent.Factory> categoriesListActivitySubcomponentFactoryProvider;

  // Keyed by SignUpActivity.class. Its subcomponent builds a private set of thirteen view-model
  // providers and injects a ViewModelFactory over them.
  private Provider<ActivityBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Factory> signUpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPostDetailActivity.PostDetailActivitySubcomponent.Factory> postDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindManageTopicsActivity.ManageTopicsActivitySubcomponent.Factory> manageTopicsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindTopicPostsActivity.TopicPostsActivitySubcomponent.Factory> topicPostsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindGroupListActivity.GroupListActivitySubcomponent.Factory> groupListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

  // Last activity-side entry; the fragment-side providers that follow share the same map and
  // dispatchers.
  private Provider<ActivityBuilder_BindSocialSignUpActivity.SocialSignUpActivitySubcomponent.Factory> socialSignUpActivitySubcomponentFactoryProvider;

  // First of 11 fragment-side factory providers. These are created in initialize just like the
  // activity ones, and each get() also returns a fresh factory.
  private Provider<FragmentBuilder_BindPostOptionsFragment.PBPostOptionsFragmentSubcomponent.Factory> pBPostOptionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindTimelineFragment.PBTimelineFragmentSubcomponent.Factory> pBTimelineFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Factory> leaderBoardFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindTimeLineListFragment.TimelineListFragmentSubcomponent.Factory> timelineListFragmentSubcomponentFactoryProvider;

  // Comes from the FragmentBuilder_BindNotificationsFragment type but builds the subcomponent for
  // NotificationsActivity, which is its key in the map.
  private Provider<FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent.Factory> notificationsActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent.Factory> exploreFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFiltersListFragment.FiltersListFragmentSubcomponent.Factory> filtersListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.Factory> feedFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindLeaderboardPointsFragment.LeaderboardPointsFragmentSubcomponent.Factory> leaderboardPointsFragmentSubcomponentFactoryProvider;

  // The ThemeSettingDialogFragment subcomponent defines no view-model providers, so it relies on
  // the component-level view-model fields below.
  private Provider<FragmentBuilder_BindThemeSettingDialogFragment.ThemeSettingDialogFragmentSubcomponent.Factory> themeSettingDialogFragmentSubcomponentFactoryProvider;

  // One of two ServicesBuilder entries. Its subcomponent gives PBFirebaseInstanceIdService the
  // account repository and the shared preferences.
  private Provider<ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent.Factory> pBFirebaseInstanceIdServiceSubcomponentFactoryProvider;

  // Its subcomponent gives PBFirebaseMessageService the account repository and the notifications
  // repository, each obtained at inject time.
  private Provider<ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent.Factory> pBFirebaseMessageServiceSubcomponentFactoryProvider;

  // The component-level view-model providers from here down back the outer
  // getMapOfClassOfAndProviderOfViewModel. That map is reached only from
  // ThemeSettingDialogFragment and PBSearchActivity, because every other view-model subcomponent
  // builds its own set.
  private Provider<SettingsViewModel> settingsViewModelProvider;

  // Built from the account repository and schedulers providers; no view model here is wrapped in
  // DoubleCheck.
  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<GroupListViewModel> groupListViewModelProvider;

  // TopicPostsViewModel takes its cache argument before the schedulers, unlike Explore,
  // ManageTopics and FiltersList.
  private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

  private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

  private Provider<FiltersListViewModel> filtersListViewModelProvider;

  private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

  // ProfileViewModel is the only view model here that takes both the account and the post
  // repository providers.
  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<ExploreViewModel> exploreViewModelProvider;

  // FeedViewModel is the only view model here that takes the Application provider, and with five
  // dependencies it takes more than any other.
  private Provider<FeedViewModel> feedViewModelProvider;

  // PostDetailViewModel takes four providers: post repository, schedulers, preferences and cache.
  private Provider<PostDetailViewModel> postDetailViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  // Same two inputs as the sign-up view model: account repository and schedulers.
  private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

  // Private, so it is reached only through Builder.build(), which has already rejected a missing
  // Application.
  private DaggerBraviMexComponent(BraviMexModule braviMexModule, Application application) {
    // Assigned before initialize runs, so any code reached from initialize that reads
    // braviMexModule sees this module rather than null.
    this.braviMexModule = braviMexModule;
    // Has to run inside the constructor. The get* helpers and every subcomponent read the fields
    // it sets, and if they ran first they would dereference null providers.
    initialize(braviMexModule, application);
  }

  /**
   * Each call returns a fresh Builder, and each build() on it creates a new component with its own
   * BraviMexModule.
   */
  public static BraviMexComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new dispatcher on every call over the full 42-entry map, which also holds fragment
  // and service factories; only the generic type differs from the two methods below. The empty
  // string-keyed map adds no entries by class name.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Calls the module method directly with the three memoized inputs, so each caller (services and
  // several presenters) gets the result of a fresh call and nothing here stores it. It reads the
  // braviMexModule field, which is the same object initialize received.
  private PBAccountRepository getPBAccountRepository() {
    return BraviMexModule_ProvideAccountRepositoryFactory.provideAccountRepository(braviMexModule, providePbDatabaseProvider.get(), provideSharedPreferencesProvider.get(), provideCacheProvider.get());
  }

  // Same map as the activity dispatcher. A fragment class that is not one of the map's keys has no
  // factory here, and a subclass of a listed fragment has its own runtime class and so does not
  // match its parent's key either.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // This binding has no provider field: it is reached only through this helper, which passes just
  // the shared preferences. The message service, the notifications screen and the main presenter
  // call it.
  private PBNotificationsRepository getPBNotificationsRepository() {
    return BraviMexModule_ProvideNotificationsRepositoryFactory.provideNotificationsRepository(braviMexModule, provideSharedPreferencesProvider.get());
  }

  // Same inputs as the account helper. Every presenter built with it (timeline, post options,
  // queue, saved, share, search, categories, create post, manager suggest) triggers its own module
  // call.
  private PBPostsRepository getPBPostsRepository() {
    return BraviMexModule_ProvidePostRepositoryFactory.providePostRepository(braviMexModule, providePbDatabaseProvider.get(), provideSharedPreferencesProvider.get(), provideCacheProvider.get());
  }

  // Passed to the application for its services. Because the map is shared,
  // PBFirebaseInstanceIdService and PBFirebaseMessageService must be keyed by their exact classes
  // to be found.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // The capacity of 42 equals the number of put calls: 29 ActivityBuilder entries, 11
  // FragmentBuilder entries and 2 ServicesBuilder entries. Each raw cast lets a typed factory
  // provider sit under Provider<AndroidInjector.Factory<?>>. A new screen needs a field, a
  // provider assigned in initialize and a put here, or the dispatcher cannot reach its
  // subcomponent.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42).put(PBSplashActivity.class, (Provider) pBSplashActivitySubcomponentFactoryProvider).put(PBLoginActivity.class, (Provider) pBLoginActivitySubcomponentFactoryProvider).put(PBBrandedSignInActivity.class, (Provider) pBBrandedSignInActivitySubcomponentFactoryProvider).put(PBMainActivity.class, (Provider) pBMainActivitySubcomponentFactoryProvider).put(PBMagicLinkDeepLinkActivity.class, (Provider) pBMagicLinkDeepLinkActivitySubcomponentFactoryProvider).put(PBPasswordSignInActivity.class, (Provider) pBPasswordSignInActivitySubcomponentFactoryProvider).put(PBQueuePostActivity.class, (Provider) pBQueuePostActivitySubcomponentFactoryProvider).put(SavedPostsActivity.class, (Provider) savedPostsActivitySubcomponentFactoryProvider).put(ShareActivity.class, (Provider) shareActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentFactoryProvider).put(LinkedAccountsActivity.class, (Provider) linkedAccountsActivitySubcomponentFactoryProvider).put(QueueSettingsActivity.class, (Provider) queueSettingsActivitySubcomponentFactoryProvider).put(PBHelpSupportActivity.class, (Provider) pBHelpSupportActivitySubcomponentFactoryProvider).put(PBReaderActivity.class, (Provider) pBReaderActivitySubcomponentFactoryProvider).put(PBSearchActivity.class, (Provider) pBSearchActivitySubcomponentFactoryProvider).put(SuggestContentActivity.class, (Provider) suggestContentActivitySubcomponentFactoryProvider).put(NotificationSettingsActivity.class, (Provider) notificationSettingsActivitySubcomponentFactoryProvider).put(PBDeepLinkActivity.class, (Provider) pBDeepLinkActivitySubcomponentFactoryProvider).put(ManagerSuggestActivity.class, (Provider) managerSuggestActivitySubcomponentFactoryProvider).put(CreatePostActivity.class, (Provider) createPostActivitySubcomponentFactoryProvider).put(CategoriesListActivity.class, (Provider) categoriesListActivitySubcomponentFactoryProvider).put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider).put(PostDetailActivity.class, (Provider) postDetailActivitySubcomponentFactoryProvider).put(ManageTopicsActivity.class, (Provider) manageTopicsActivitySubcomponentFactoryProvider).put(TopicPostsActivity.class, (Provider) topicPostsActivitySubcomponentFactoryProvider).put(GroupListActivity.class, (Provider) groupListActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentFactoryProvider).put(SocialSignUpActivity.class, (Provider) socialSignUpActivitySubcomponentFactoryProvider).put(PBPostOptionsFragment.class, (Provider) pBPostOptionsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider).put(PBTimelineFragment.class, (Provider) pBTimelineFragmentSubcomponentFactoryProvider).put(LeaderBoardFragment.class, (Provider) leaderBoardFragmentSubcomponentFactoryProvider).put(TimelineListFragment.class, (Provider) timelineListFragmentSubcomponentFactoryProvider).put(NotificationsActivity.class, (Provider) notificationsActivitySubcomponentFactoryProvider).put(ExploreFragment.class, (Provider) exploreFragmentSubcomponentFactoryProvider).put(FiltersListFragment.class, (Provider) filtersListFragmentSubcomponentFactoryProvider).put(FeedFragment.class, (Provider) feedFragmentSubcomponentFactoryProvider).put(LeaderboardPointsFragment.class, (Provider) leaderboardPointsFragmentSubcomponentFactoryProvider).put(ThemeSettingDialogFragment.class, (Provider) themeSettingDialogFragmentSubcomponentFactoryProvider).put(PBFirebaseInstanceIdService.class, (Provider) pBFirebaseInstanceIdServiceSubcomponentFactoryProvider).put(PBFirebaseMessageService.class, (Provider) pBFirebaseMessageServiceSubcomponentFactoryProvider).build();
  }

  // Thirteen puts, matching the capacity argument and the thirteen view-model fields. The map is
  // rebuilt on each call, but the provider objects inside are the ones initialize set.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
  }

  // Each call wraps a newly built map in a new ViewModelFactory. ThemeSettingDialogFragment and
  // PBSearchActivity receive factories from this method because their subcomponents declare no
  // method of this name.
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Assigns every provider field in one pass. The subcomponent factory providers come first and
   * reference nothing else; the application-level bindings follow in dependency order, each line
   * reading only fields set earlier in this method. The params are captured once here;
   * braviMexModuleParam is passed to every module-backed factory.
   */
  private void initialize(final BraviMexModule braviMexModuleParam,
      final Application applicationParam) {
    // Each anonymous provider returns a new factory object on every get(). The factories are inner
    // classes of this component, so the subcomponents they create can reach its fields and
    // helpers.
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
    // Fragment-side factory providers begin here. They go into the same map as the activity
    // entries, so any dispatcher type would find them.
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
    // Creates NotificationsActivitySubcomponentFactory; in the map this provider is keyed by
    // NotificationsActivity.class.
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
    // Service entries come last. The service dispatcher handed to the application looks them up in
    // the same shared map.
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
    // Wraps the Application from the Builder. This is the root of the application-level chain, and
    // everything assigned below derives from it or from the module.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Context has to be set before the next three bindings, since preferences, database and cache
    // all take provideContextProvider. Assigning it later would hand their factories a null
    // provider.
    this.provideContextProvider = DoubleCheck.provider(BraviMexModule_ProvideContextFactory.create(braviMexModuleParam, applicationProvider));
    // DoubleCheck builds the preferences once, on the first get(), from the memoized context. The
    // application, many screens and the view-model factories then share that instance.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(BraviMexModule_ProvideSharedPreferencesFactory.create(braviMexModuleParam, provideContextProvider));
    // The database is also memoized; the account and post repository factories assigned below both
    // take it.
    this.providePbDatabaseProvider = DoubleCheck.provider(BraviMexModule_ProvidePbDatabaseFactory.create(braviMexModuleParam, provideContextProvider));
    // The cache is memoized for the same reason; it is the third shared input to both repositories
    // and is also passed to many view models and presenters.
    this.provideCacheProvider = DoubleCheck.provider(BraviMexModule_ProvideCacheFactory.create(braviMexModuleParam, provideContextProvider));
    // This line needs database, preferences and cache already assigned. Moving it above them would
    // capture null, which would only fail later, when a view model first asks for an account
    // repository.
    this.provideAccountRepositoryProvider = BraviMexModule_ProvideAccountRepositoryFactory.create(braviMexModuleParam, providePbDatabaseProvider, provideSharedPreferencesProvider, provideCacheProvider);
    // The schedulers depend only on the module, so this line could sit anywhere before the first
    // view-model provider; DoubleCheck gives every view model the same RxSchedulers.
    this.provideRxSchedulersProvider = DoubleCheck.provider(BraviMexModule_ProvideRxSchedulersFactory.create(braviMexModuleParam));
    // Same three inputs as the account binding and likewise not memoized, so each get() from a
    // view-model factory leads to a new module call.
    this.providePostRepositoryProvider = BraviMexModule_ProvidePostRepositoryFactory.create(braviMexModuleParam, providePbDatabaseProvider, provideSharedPreferencesProvider, provideCacheProvider);
    // View-model providers begin here. Each reads only fields assigned above, and none is wrapped
    // in DoubleCheck, so a get() does not return a cached view model.
    this.signUpViewModelProvider = SignUpViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
    this.socialSignUpViewModelProvider = SocialSignUpViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
    // ExploreViewModel gets its inputs in the order post repository, schedulers, cache;
    // ManageTopics and FiltersList use the same order.
    this.exploreViewModelProvider = ExploreViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
    this.postDetailViewModelProvider = PostDetailViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideSharedPreferencesProvider, provideCacheProvider);
    // Arguments here are post repository, cache, application, schedulers, preferences. This is the
    // only view model that takes applicationProvider, so it comes after the Application is
    // wrapped.
    this.feedViewModelProvider = FeedViewModel_Factory.create(providePostRepositoryProvider, provideCacheProvider, applicationProvider, provideRxSchedulersProvider, provideSharedPreferencesProvider);
    // ProfileViewModel takes four providers: account repository, post repository, cache and
    // schedulers.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(provideAccountRepositoryProvider, providePostRepositoryProvider, provideCacheProvider, provideRxSchedulersProvider);
    this.manageTopicsViewModelProvider = ManageTopicsViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
    this.filtersListViewModelProvider = FiltersListViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
    // TopicPosts takes the cache before the schedulers, the reverse of the explore-style bindings
    // above.
    this.topicPostsViewModelProvider = TopicPostsViewModel_Factory.create(providePostRepositoryProvider, provideCacheProvider, provideRxSchedulersProvider);
    this.groupListViewModelProvider = GroupListViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider);
    this.leaderboardPointsViewModelProvider = LeaderboardPointsViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
    // The settings view model needs only the memoized preferences, so it could be assigned as soon
    // as provideSharedPreferencesProvider exists.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideSharedPreferencesProvider);
  }

  // This is the only inject target on the component itself. Every activity, fragment and service
  // is injected afterwards through the dispatchers this call places on the application.
  @Override
  public void inject(PBApplication application) {
    injectPBApplication(application);
  }

  // Builds three new dispatchers over the same 42-entry map and sets them, then sets the memoized
  // preferences. The application therefore shares its PBPreferences with every screen, and the
  // same instance is returned for chaining.
  private PBApplication injectPBApplication(PBApplication instance) {
    PBApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    PBApplication_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
    PBApplication_MembersInjector.injectServiceDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfService());
    PBApplication_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  // Checks the service first, so a null instance throws NullPointerException from Preconditions
  // before any subcomponent exists. Each service object gets its own subcomponent.
  private final class PBFirebaseMessageServiceSubcomponentFactory implements ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent.Factory {
    @Override
    public ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent create(
        PBFirebaseMessageService instance) {
      Preconditions.checkNotNull(instance);
      // The new subcomponent holds no state, so creating one costs only an object; dagger-android
      // calls inject on it right after create.
      return new PBFirebaseMessageServiceSubcomponentImpl(instance);
    }
  }

  // Gives PBFirebaseMessageService two repositories, both fetched from the component helpers when
  // inject runs rather than when the subcomponent is created.
  private final class PBFirebaseMessageServiceSubcomponentImpl implements ServicesBuilder_BindMessageService.PBFirebaseMessageServiceSubcomponent {
    private PBFirebaseMessageServiceSubcomponentImpl(PBFirebaseMessageService arg0Instance) {
    }

    @Override
    public void inject(PBFirebaseMessageService instance) {
      injectPBFirebaseMessageService(instance);
    }

    /**
     * The account repository is set before the notifications repository. Each helper call reaches
     * the module again, so two injections of the service each make their own pair of calls.
     */
    private PBFirebaseMessageService injectPBFirebaseMessageService(
        PBFirebaseMessageService instance) {
      PBFirebaseMessageService_MembersInjector.injectAccountRepository(instance, getPBAccountRepository());
      PBFirebaseMessageService_MembersInjector.injectNotificationsRepository(instance, getPBNotificationsRepository());
      return instance;
    }
  }

  // Same null check as the message-service factory, and one subcomponent per service instance.
  private final class PBFirebaseInstanceIdServiceSubcomponentFactory implements ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent.Factory {
    @Override
    public ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent create(
        PBFirebaseInstanceIdService instance) {
      Preconditions.checkNotNull(instance);
      return new PBFirebaseInstanceIdServiceSubcomponentImpl(instance);
    }
  }

  // Supplies the account repository and the shared preferences to the instance-ID service; no
  // notifications repository is involved.
  private final class PBFirebaseInstanceIdServiceSubcomponentImpl implements ServicesBuilder_BindPbInstanceIdReceiver.PBFirebaseInstanceIdServiceSubcomponent {
    private PBFirebaseInstanceIdServiceSubcomponentImpl(PBFirebaseInstanceIdService arg0Instance) {
    }

    @Override
    public void inject(PBFirebaseInstanceIdService instance) {
      injectPBFirebaseInstanceIdService(instance);
    }

    /**
     * The preferences set here are the memoized instance, the same object the application and the
     * screens hold.
     */
    private PBFirebaseInstanceIdService injectPBFirebaseInstanceIdService(
        PBFirebaseInstanceIdService instance) {
      PBFirebaseInstanceIdService_MembersInjector.injectAccountRepository(instance, getPBAccountRepository());
      PBFirebaseInstanceIdService_MembersInjector.injectPbPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  // Rejects a null dialog fragment, then builds a subcomponent with no fields of its own.
  private final class ThemeSettingDialogFragmentSubcomponentFactory implements FragmentBuilder_BindThemeSettingDialogFragment.ThemeSettingDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindThemeSettingDialogFragment.ThemeSettingDialogFragmentSubcomponent create(
        ThemeSettingDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ThemeSettingDialogFragmentSubcomponentImpl(instance);
    }
  }

  // Declares no view-model providers and no getViewModelFactory, so the call in its inject
  // resolves to the enclosing component's method and its component-level providers.
  private final class ThemeSettingDialogFragmentSubcomponentImpl implements FragmentBuilder_BindThemeSettingDialogFragment.ThemeSettingDialogFragmentSubcomponent {
    private ThemeSettingDialogFragmentSubcomponentImpl(ThemeSettingDialogFragment arg0Instance) {
    }

    @Override
    public void inject(ThemeSettingDialogFragment instance) {
      injectThemeSettingDialogFragment(instance);
    }

    /**
     * Every injection builds a new ViewModelFactory and map. The providers inside are the
     * component's own fields, but the factory object is not reused between injections.
     */
    private ThemeSettingDialogFragment injectThemeSettingDialogFragment(
        ThemeSettingDialogFragment instance) {
      ThemeSettingDialogFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // A null fragment fails in checkNotNull; otherwise each LeaderboardPointsFragment gets its own
  // subcomponent and with it a new set of view-model providers.
  private final class LeaderboardPointsFragmentSubcomponentFactory implements FragmentBuilder_BindLeaderboardPointsFragment.LeaderboardPointsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindLeaderboardPointsFragment.LeaderboardPointsFragmentSubcomponent create(
        LeaderboardPointsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LeaderboardPointsFragmentSubcomponentImpl(instance);
    }
  }

  // Its thirteen provider fields have the same names as the component's and hide them inside this
  // class. In initialize, this.x is the local copy, while the unqualified repository, schedulers,
  // cache, preferences and application names resolve to the enclosing component's fields.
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
     * initialize has to run here, before inject can be called; otherwise the map built in
     * getMapOfClassOfAndProviderOfViewModel would hold null values.
     */
    private LeaderboardPointsFragmentSubcomponentImpl(LeaderboardPointsFragment arg0Instance) {
      initialize(arg0Instance);
    }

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

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Built from this subcomponent's fields, not the component's, but with the same thirteen
      // keys; a lookup for LeaderboardPointsViewModel.class finds the provider this initialize
      // created.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    /**
     * Hides the component method of the same name, so inject in this class uses the local map.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Only the view-model factory is set; the fragment receives no repository or preferences
     * directly.
     */
    private LeaderboardPointsFragment injectLeaderboardPointsFragment(
        LeaderboardPointsFragment instance) {
      LeaderboardPointsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Same shape as the leaderboard-points subcomponent, except that initialize writes every outer
  // field as DaggerBraviMexComponent.this.x. The unqualified form would resolve to the same
  // fields, because this class declares no repository or scheduler fields.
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
     * Providers are created right away, once per subcomponent. No view model is created until
     * something calls get() on one of them.
     */
    private FeedFragmentSubcomponentImpl(FeedFragment arg0Instance) {
      initialize(arg0Instance);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The thirteen keys and their order match the component-level map; the values are this
      // subcomponent's providers.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Wraps the component's providers in thirteen new view-model factories; it reads only fields
     * that the component's initialize has already set.
     */
    private void initialize(final FeedFragment feedFragmentParam) {
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.socialSignUpViewModelProvider = SocialSignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.exploreViewModelProvider = ExploreViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);
      this.postDetailViewModelProvider = PostDetailViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideSharedPreferencesProvider, DaggerBraviMexComponent.this.provideCacheProvider);
      // Argument order matches the component-level feed binding: post repository, cache,
      // application, schedulers, preferences.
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
    public void inject(FeedFragment feedFragment) {
      injectFeedFragment(feedFragment);
    }

    /**
     * The fragment gets a new ViewModelFactory over this subcomponent's map each time inject runs.
     */
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      FeedFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Appears before its implementation class; inner classes can refer to one another in any order,
  // so this placement has no effect.
  private final class FiltersListFragmentSubcomponentFactory implements FragmentBuilder_BindFiltersListFragment.FiltersListFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFiltersListFragment.FiltersListFragmentSubcomponent create(FiltersListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FiltersListFragmentSubcomponentImpl(instance);
    }
  }

  // Each FeedFragment instance passed here gets a new subcomponent, so a recreated fragment also
  // gets new view-model providers.
  private final class FeedFragmentSubcomponentFactory implements FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent create(FeedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FeedFragmentSubcomponentImpl(instance);
    }
  }

  // Its fields are declared in a different order from the puts, which has no effect: initialize
  // assigns all thirteen before the map is ever built.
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

    /**
     * Runs initialize at construction, so the providers exist before the dispatcher calls inject.
     */
    private FiltersListFragmentSubcomponentImpl(FiltersListFragment filtersListFragmentParam) {

      initialize(filtersListFragmentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Same thirteen class keys as the other view-model maps; FiltersListViewModel.class leads to
      // this subcomponent's own filters provider.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each line wraps component-level providers; FiltersListViewModel receives the post
     * repository, schedulers and cache in that order.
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
     * Sets only the view-model factory, built over this subcomponent's map.
     */
    private FiltersListFragment injectFiltersListFragment(FiltersListFragment instance) {
      FiltersListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Another view-model subcomponent with private copies of all thirteen providers, created once
  // per ExploreFragment.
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

    /**
     * The fragment argument is forwarded to initialize; the constructor's only job is to fill the
     * provider fields.
     */
    private ExploreFragmentSubcomponentImpl(ExploreFragment exploreFragmentParam) {

      initialize(exploreFragmentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The map is built again on every call, so each injection gets a separate map over the same
      // provider objects.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Laid out one argument per line, but the bindings are the same as in the component's
     * initialize, argument for argument.
     */
    private void initialize(ExploreFragment fragment) {
      this.signUpViewModelProvider =
          SignUpViewModel_Factory.create(
              DaggerBraviMexComponent.this.provideAccountRepositoryProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.socialSignUpViewModelProvider =
          SocialSignUpViewModel_Factory.create(
              DaggerBraviMexComponent.this.provideAccountRepositoryProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      // Explore's trio of post repository, schedulers and cache is the same set, in the same
      // order, that ManageTopics and FiltersList get below.
      this.exploreViewModelProvider =
          ExploreViewModel_Factory.create(
              DaggerBraviMexComponent.this.providePostRepositoryProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider,
              DaggerBraviMexComponent.this.provideCacheProvider);
      this.postDetailViewModelProvider =
          PostDetailViewModel_Factory.create(
              DaggerBraviMexComponent.this.providePostRepositoryProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider,
              DaggerBraviMexComponent.this.provideSharedPreferencesProvider,
              DaggerBraviMexComponent.this.provideCacheProvider);
      // The Application reaches FeedViewModel through the component's InstanceFactory, so it is
      // always the one given to the Builder.
      this.feedViewModelProvider =
          FeedViewModel_Factory.create(
              DaggerBraviMexComponent.this.providePostRepositoryProvider,
              DaggerBraviMexComponent.this.provideCacheProvider,
              DaggerBraviMexComponent.this.applicationProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider,
              DaggerBraviMexComponent.this.provideSharedPreferencesProvider);
      this.profileViewModelProvider =
          ProfileViewModel_Factory.create(
              DaggerBraviMexComponent.this.provideAccountRepositoryProvider,
              DaggerBraviMexComponent.this.providePostRepositoryProvider,
              DaggerBraviMexComponent.this.provideCacheProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.manageTopicsViewModelProvider =
          ManageTopicsViewModel_Factory.create(
              DaggerBraviMexComponent.this.providePostRepositoryProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider,
              DaggerBraviMexComponent.this.provideCacheProvider);
      this.filtersListViewModelProvider =
          FiltersListViewModel_Factory.create(
              DaggerBraviMexComponent.this.providePostRepositoryProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider,
              DaggerBraviMexComponent.this.provideCacheProvider);
      // Topic posts takes cache before schedulers, unlike the three bindings above it with the
      // same inputs.
      this.topicPostsViewModelProvider =
          TopicPostsViewModel_Factory.create(
              DaggerBraviMexComponent.this.providePostRepositoryProvider,
              DaggerBraviMexComponent.this.provideCacheProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.groupListViewModelProvider =
          GroupListViewModel_Factory.create(
              DaggerBraviMexComponent.this.providePostRepositoryProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.leaderboardPointsViewModelProvider =
          LeaderboardPointsViewModel_Factory.create(
              DaggerBraviMexComponent.this.provideAccountRepositoryProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.changePasswordViewModelProvider =
          ChangePasswordViewModel_Factory.create(
              DaggerBraviMexComponent.this.provideAccountRepositoryProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      // Settings depends on preferences only; the memoized instance means it sees the same
      // settings store as the application.
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(
              DaggerBraviMexComponent.this.provideSharedPreferencesProvider);
    }

    @Override
    public void inject(ExploreFragment fragment) {
      injectExploreFragment(fragment);
    }

    /**
     * Injects a ViewModelFactory backed by this subcomponent's providers.
     */
    private ExploreFragment injectExploreFragment(ExploreFragment instance) {
      ExploreFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // A null fragment fails in checkNotNull; otherwise the new subcomponent is returned for
  // dagger-android to call inject on.
  private final class ExploreFragmentSubcomponentFactory
      implements FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent create(
        ExploreFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ExploreFragmentSubcomponentImpl(fragment);
    }
  }

  // Holds the activity and its module so that getView can turn the activity into
  // NotificationsContract.View through the module's provideView each time a presenter is built.
  private final class NotificationsActivitySubcomponentImpl
      implements FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent {
    private final NotificationsActivity notificationsActivity;

    private final NotificationsModule notificationsModule;

    /**
     * Takes the module before the activity, the reverse of the field assignment order; the order
     * of the two assignments does not matter.
     */
    private NotificationsActivitySubcomponentImpl(
        NotificationsModule notificationsModuleParam, NotificationsActivity notificationsActivityParam) {

      this.notificationsActivity = notificationsActivityParam;
      this.notificationsModule = notificationsModuleParam;
    }

    /**
     * Called once per presenter build, always passing the same stored activity and module to the
     * module method.
     */
    private NotificationsContract.View getView() {
      return NotificationsModule_ProvideViewFactory.provideView(
          notificationsModule, notificationsActivity);
    }

    /**
     * View first, repository second. The notifications repository comes from the component helper,
     * so each presenter triggers a new module call with the shared preferences.
     */
    private NotificationsPresenter getNotificationsPresenter() {
      return NotificationsPresenter_Factory.newInstance(
          getView(), DaggerBraviMexComponent.this.getPBNotificationsRepository());
    }

    @Override
    public void inject(NotificationsActivity activity) {
      injectNotificationsActivity(activity);
    }

    /**
     * Builds the presenter at inject time; a second inject call on the same subcomponent would
     * build and set another presenter.
     */
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      NotificationsActivity_MembersInjector.injectPresenter(instance, getNotificationsPresenter());
      return instance;
    }
  }

  // Each activity instance gets a new NotificationsModule, so two activity instances never share
  // one module object.
  private final class NotificationsActivitySubcomponentFactory
      implements FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent.Factory {
    @Override
    public FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent create(
        NotificationsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationsActivitySubcomponentImpl(new NotificationsModule(), activity);
    }
  }

  // Needs no module, view or view model: the fragment only receives the memoized preferences.
  private final class TimelineListFragmentSubcomponentImpl
      implements FragmentBuilder_BindTimeLineListFragment.TimelineListFragmentSubcomponent {
    private TimelineListFragmentSubcomponentImpl(TimelineListFragment fragment) {}

    @Override
    public void inject(TimelineListFragment fragment) {
      injectTimelineListFragment(fragment);
    }

    /**
     * The preferences are fetched from the component's DoubleCheck provider, so this is the same
     * object the application received.
     */
    private TimelineListFragment injectTimelineListFragment(TimelineListFragment instance) {
      TimelineListFragment_MembersInjector.injectPbPreferences(
          instance, DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  // A null fragment fails fast; otherwise the subcomponent is created without any state.
  private final class TimelineListFragmentSubcomponentFactory
      implements FragmentBuilder_BindTimeLineListFragment.TimelineListFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindTimeLineListFragment.TimelineListFragmentSubcomponent create(
        TimelineListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TimelineListFragmentSubcomponentImpl(fragment);
    }
  }

  // Stores the fragment and LeaderBoardModule for getView; the presenter here takes the account
  // repository before the view.
  private final class LeaderBoardFragmentSubcomponentImpl
      implements FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent {
    private final LeaderBoardFragment leaderBoardFragment;

    private final LeaderBoardModule leaderBoardModule;

    private LeaderBoardFragmentSubcomponentImpl(
        LeaderBoardModule leaderBoardModuleParam, LeaderBoardFragment leaderBoardFragmentParam) {

      this.leaderBoardFragment = leaderBoardFragmentParam;
      this.leaderBoardModule = leaderBoardModuleParam;
    }

    /**
     * The module receives the stored fragment and returns it as PBLeaderBoardContract.View.
     */
    private PBLeaderBoardContract.View getView() {
      return LeaderBoardModule_ProvideViewFactory.provideView(
          leaderBoardModule, leaderBoardFragment);
    }

    /**
     * Argument order is account repository, then view, the reverse of the notifications presenter;
     * the repository comes from a fresh helper call.
     */
    private PBLeaderBoardPresenter getPBLeaderBoardPresenter() {
      return PBLeaderBoardPresenter_Factory.newInstance(
          DaggerBraviMexComponent.this.getPBAccountRepository(), getView());
    }

    @Override
    public void inject(LeaderBoardFragment fragment) {
      injectLeaderBoardFragment(fragment);
    }

    /**
     * The presenter is created during injection, not when the subcomponent is built.
     */
    private LeaderBoardFragment injectLeaderBoardFragment(LeaderBoardFragment instance) {
      LeaderBoardFragment_MembersInjector.injectPresenter(instance, getPBLeaderBoardPresenter());
      return instance;
    }
  }

  // Pairs a new LeaderBoardModule with the fragment for each subcomponent.
  private final class LeaderBoardFragmentSubcomponentFactory
      implements FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent create(
        LeaderBoardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LeaderBoardFragmentSubcomponentImpl(new LeaderBoardModule(), fragment);
    }
  }

  // Keeps the timeline fragment and its module; the presenter combines the view with the posts
  // repository.
  private final class PBTimelineFragmentSubcomponentImpl
      implements FragmentBuilder_BindTimelineFragment.PBTimelineFragmentSubcomponent {
    private final PBTimelineFragment pBTimelineFragment;

    private final TimelineModule timelineModule;

    private PBTimelineFragmentSubcomponentImpl(
        TimelineModule timelineModuleParam, PBTimelineFragment pBTimelineFragmentParam) {

      this.pBTimelineFragment = pBTimelineFragmentParam;
      this.timelineModule = timelineModuleParam;
    }

    /**
     * Passes the stored fragment to TimelineModule's provideView to obtain the contract's View.
     */
    private PBTimelineContract.View getView() {
      return TimelineModule_ProvideViewFactory.provideView(timelineModule, pBTimelineFragment);
    }

    /**
     * View first, posts repository second; the repository comes from a fresh getPBPostsRepository
     * call.
     */
    private PBTimelinePresenter getPBTimelinePresenter() {
      return PBTimelinePresenter_Factory.newInstance(
          getView(), DaggerBraviMexComponent.this.getPBPostsRepository());
    }

    @Override
    public void inject(PBTimelineFragment fragment) {
      injectPBTimelineFragment(fragment);
    }

    /**
     * Sets a presenter built during this call; the fragment gets no other field from here.
     */
    private PBTimelineFragment injectPBTimelineFragment(PBTimelineFragment instance) {
      PBTimelineFragment_MembersInjector.injectPresenter(instance, getPBTimelinePresenter());
      return instance;
    }
  }

  // Creates a new TimelineModule per fragment, so no module object is shared between fragments.
  private final class PBTimelineFragmentSubcomponentFactory
      implements FragmentBuilder_BindTimelineFragment.PBTimelineFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindTimelineFragment.PBTimelineFragmentSubcomponent create(
        PBTimelineFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PBTimelineFragmentSubcomponentImpl(new TimelineModule(), fragment);
    }
  }

  // Its fields are listed alphabetically, but initialize assigns all thirteen, so declaration
  // order does not matter. The unqualified provider names there resolve to the component's fields.
  private final class ProfileFragmentSubcomponentImpl
      implements FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent {
    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ExploreViewModel> exploreViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<FiltersListViewModel> filtersListViewModelProvider;

    private Provider<GroupListViewModel> groupListViewModelProvider;

    private Provider<LeaderboardPointsViewModel> leaderboardPointsViewModelProvider;

    private Provider<ManageTopicsViewModel> manageTopicsViewModelProvider;

    private Provider<PostDetailViewModel> postDetailViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

    private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

    /**
     * Fills the providers before inject can run; the fragment is passed only as initialize's
     * parameter.
     */
    private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {

      initialize(fragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // Multi-line but otherwise identical to the other view-model maps: thirteen keys, each
      // mapped to this subcomponent's provider of that class.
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
     * Declared before initialize, which is harmless: by the time inject calls it, the constructor
     * has already filled every field the map reads.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * ProfileViewModel here again gets both repositories, cache and schedulers, taken from the
     * enclosing component's unqualified fields.
     */
    private void initialize(ProfileFragment fragment) {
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
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }
  }

  // arg0 is the fragment itself; getView passes it to PostOptionsModule along with the module
  // instance.
  private final class PBPostOptionsFragmentSubcomponentImpl implements FragmentBuilder_BindPostOptionsFragment.PBPostOptionsFragmentSubcomponent {
    private final PBPostOptionsFragment arg0;

    private final PostOptionsModule postOptionsModule;

    private PBPostOptionsFragmentSubcomponentImpl(PostOptionsModule postOptionsModule,
        PBPostOptionsFragment arg0) {
      this.arg0 = arg0;
      this.postOptionsModule = postOptionsModule;
    }

    private PBPostOptionsContract.View getView() {
      // Turns the stored fragment into PBPostOptionsContract.View through the module, on each
      // presenter build.
      return PostOptionsModule_ProvideViewFactory.provideView(postOptionsModule, arg0);
    }

    private PBPostOptionsPresenter getPBPostOptionsPresenter() {
      // Unqualified getPBPostsRepository resolves to the component helper because this class
      // defines none; the repository comes before the view.
      return PBPostOptionsPresenter_Factory.newInstance(getPBPostsRepository(), getView());
    }

    @Override
    public void inject(PBPostOptionsFragment fragment) {
      injectPBPostOptionsFragment(fragment);
    }

    /**
     * Sets a newly built presenter on the fragment each time inject runs.
     */
    private PBPostOptionsFragment injectPBPostOptionsFragment(PBPostOptionsFragment instance) {
      PBPostOptionsFragment_MembersInjector.injectPresenter(instance, getPBPostOptionsPresenter());
      return instance;
    }
  }

  // A null fragment fails in checkNotNull; otherwise each ProfileFragment gets a new subcomponent
  // with its own provider set.
  private final class ProfileFragmentSubcomponentFactory implements FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileFragmentSubcomponentImpl(fragment);
    }
  }

  // The change-password screen uses the view-model pattern: thirteen local providers, a map over
  // them and a ViewModelFactory injected into the activity.
  private final class ChangePasswordActivitySubcomponentImpl implements ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent {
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
     * Calls initialize straight away so the map never reads an unassigned field.
     */
    private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivity activity) {

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Uses ChangePasswordViewModel.class as one of its thirteen keys, bound to the provider
      // built from the account repository and schedulers.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Every right-hand side names the component's providers explicitly, so none of these lines
     * depends on the subcomponent's own fields.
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

      // ChangePasswordViewModel gets the account repository and the memoized schedulers, the same
      // two inputs as the sign-up view models.
      this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.settingsViewModelProvider = SettingsViewModel_Factory.create(DaggerBraviMexComponent.this.provideSharedPreferencesProvider);

    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    /**
     * Only the view-model factory is set on the activity.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      ChangePasswordActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Checks for null, then builds a subcomponent whose constructor creates thirteen providers.
  private final class SocialSignUpActivitySubcomponentFactory implements ActivityBuilder_BindSocialSignUpActivity.SocialSignUpActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSocialSignUpActivity.SocialSignUpActivitySubcomponent create(
        SocialSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SocialSignUpActivitySubcomponentImpl(activity);
    }
  }

  // Same pattern as the other view-model subcomponents, created once per SocialSignUpActivity.
  private final class SocialSignUpActivitySubcomponentImpl implements ActivityBuilder_BindSocialSignUpActivity.SocialSignUpActivitySubcomponent {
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

    private SocialSignUpActivitySubcomponentImpl(SocialSignUpActivity activity) {

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Uses unqualified outer names; since this class declares only view-model fields, they resolve
     * to the enclosing component's providers.
     */
    private void initialize(SocialSignUpActivity activity) {
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
      // The social sign-up view model depends on the account repository and schedulers, matching
      // plain sign-up.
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
    public void inject(SocialSignUpActivity activity) {
      injectSocialSignUpActivity(activity);
    }

    /**
     * Injects a factory whose map holds this subcomponent's providers.
     */
    private SocialSignUpActivity injectSocialSignUpActivity(SocialSignUpActivity instance) {
      SocialSignUpActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Creates a new PostOptionsModule per fragment, paired with that fragment in the subcomponent.
  private final class PBPostOptionsFragmentSubcomponentFactory implements FragmentBuilder_BindPostOptionsFragment.PBPostOptionsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindPostOptionsFragment.PBPostOptionsFragmentSubcomponent create(
        PBPostOptionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PBPostOptionsFragmentSubcomponentImpl(new PostOptionsModule(), fragment);
    }
  }

  // A null activity fails in checkNotNull; each GroupListActivity gets a new subcomponent.
  private final class GroupListActivitySubcomponentFactory
      implements ActivityBuilder_BindGroupListActivity.GroupListActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindGroupListActivity.GroupListActivitySubcomponent create(
        GroupListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GroupListActivitySubcomponentImpl(activity);
    }
  }

  // Same null check; each ChangePasswordActivity gets its own subcomponent and provider set.
  private final class ChangePasswordActivitySubcomponentFactory
      implements ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent create(
        ChangePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangePasswordActivitySubcomponentImpl(activity);
    }
  }

  // View-model subcomponent for the topic-posts screen; its map is keyed like the others.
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

    /**
     * Runs initialize before any other member can be used.
     */
    private TopicPostsActivitySubcomponentImpl(TopicPostsActivity activity) {

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Keeps the same thirteen puts; TopicPostsViewModel.class maps to the provider that receives
      // the cache before the schedulers.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * All inputs are the component's memoized or unscoped providers; the activity parameter is
     * passed through only to start initialization.
     */
    private void initialize(final TopicPostsActivity activity) {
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
    public void inject(TopicPostsActivity activity) {
      injectTopicPostsActivity(activity);
    }

    /**
     * Sets the factory; the activity obtains its view model through it, not from this class.
     */
    private TopicPostsActivity injectTopicPostsActivity(TopicPostsActivity instance) {
      TopicPostsActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // View-model subcomponent for the group-list screen.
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
     * Fills the providers at construction so that inject has a complete map.
     */
    private GroupListActivitySubcomponentImpl(GroupListActivity activity) {

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // GroupListViewModel.class maps to a provider with two inputs: the post repository and the
      // schedulers.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The blank lines between assignments have no meaning; every provider still wraps the
     * component-level providers.
     */
    private void initialize(final GroupListActivity activity) {
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.socialSignUpViewModelProvider = SocialSignUpViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.exploreViewModelProvider = ExploreViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      this.postDetailViewModelProvider = PostDetailViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideSharedPreferencesProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      this.feedViewModelProvider = FeedViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.applicationProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideSharedPreferencesProvider);

      this.profileViewModelProvider = ProfileViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.manageTopicsViewModelProvider = ManageTopicsViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      this.filtersListViewModelProvider = FiltersListViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider, DaggerBraviMexComponent.this.provideCacheProvider);

      this.topicPostsViewModelProvider = TopicPostsViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideCacheProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      // The group-list view model takes only the post repository and schedulers, without the
      // cache.
      this.groupListViewModelProvider = GroupListViewModel_Factory.create(DaggerBraviMexComponent.this.providePostRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.leaderboardPointsViewModelProvider = LeaderboardPointsViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(DaggerBraviMexComponent.this.provideAccountRepositoryProvider, DaggerBraviMexComponent.this.provideRxSchedulersProvider);

      this.settingsViewModelProvider = SettingsViewModel_Factory.create(DaggerBraviMexComponent.this.provideSharedPreferencesProvider);

    }

    @Override
    public void inject(GroupListActivity activity) {
      injectGroupListActivity(activity);
    }

    /**
     * Injects a ViewModelFactory over this subcomponent's map.
     */
    private GroupListActivity injectGroupListActivity(GroupListActivity instance) {
      GroupListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Checks for null, then builds the topic-posts subcomponent.
  private final class TopicPostsActivitySubcomponentFactory implements ActivityBuilder_BindTopicPostsActivity.TopicPostsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindTopicPostsActivity.TopicPostsActivitySubcomponent create(TopicPostsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TopicPostsActivitySubcomponentImpl(activity);
    }
  }

  // Checks for null, then builds the manage-topics subcomponent.
  private final class ManageTopicsActivitySubcomponentFactory implements ActivityBuilder_BindManageTopicsActivity.ManageTopicsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindManageTopicsActivity.ManageTopicsActivitySubcomponent create(ManageTopicsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ManageTopicsActivitySubcomponentImpl(activity);
    }
  }

  // View-model subcomponent for the post detail screen.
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

    /**
     * initialize fills all thirteen fields before returning.
     */
    private PostDetailActivitySubcomponentImpl(PostDetailActivity activity) {
      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The keys match the component map one for one; each value is the provider this subcomponent
      // built.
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
     * Uses unqualified component fields; PostDetailViewModel gets post repository, schedulers,
     * preferences and cache.
     */
    private void initialize(PostDetailActivity postDetailActivity) {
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
    public void inject(PostDetailActivity activity) {
      injectPostDetailActivity(activity);
    }

    /**
     * The getViewModelFactory call inside resolves to this class's own method declared above, so
     * the map passed in holds the providers this subcomponent's initialize created, not the
     * component-level fields.
     */
    private PostDetailActivity injectPostDetailActivity(PostDetailActivity instance) {
      // Uses the component-level view model factory
      PostDetailActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // View-model subcomponent for managing topics; one is made per ManageTopicsActivity.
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

    /**
     * Runs initialize so every provider is assigned before the first inject.
     */
    private ManageTopicsActivitySubcomponentImpl(ManageTopicsActivity activity) {
      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // ManageTopicsViewModel.class maps to a provider taking post repository, schedulers and
      // cache.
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
     * Each line wraps the component's providers in a new view-model factory.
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
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(DaggerBraviMexComponent.this.provideSharedPreferencesProvider);
    }

    @Override
    public void inject(ManageTopicsActivity activity) {
      injectManageTopicsActivity(activity);
    }

    /**
     * Only the view-model factory is set on the activity.
     */
    private ManageTopicsActivity injectManageTopicsActivity(ManageTopicsActivity instance) {
      ManageTopicsActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Stores its module and activity; the presenter is built with a direct constructor call in the
  // order view, posts repository, cache.
  private final class ManagerSuggestActivitySubcomponentImpl implements ActivityBuilder_BindManagerSuggestActivity.ManagerSuggestActivitySubcomponent {
    private final ManagerSuggestModule managerSuggestModule;

    private final ManagerSuggestActivity managerSuggestActivity;

    /**
     * Parameters are module then activity; both go into final fields that getView reads.
     */
    private ManagerSuggestActivitySubcomponentImpl(ManagerSuggestModule managerSuggestModule, ManagerSuggestActivity managerSuggestActivity) {
      this.managerSuggestActivity = managerSuggestActivity;
      this.managerSuggestModule = managerSuggestModule;
    }

    /**
     * The module receives the stored activity and returns it as ManagerSuggestContract.View.
     */
    private ManagerSuggestContract.View getView() {
      return ManagerSuggestModule_ProvideViewFactory.provideView(managerSuggestModule, managerSuggestActivity);
    }

    private ManagerSuggestPresenter getManagerSuggestPresenter() {
      // Unqualified getPBPostsRepository and provideCacheProvider resolve to the component, so the
      // cache is the memoized one and the repository comes from a new module call.
      return new ManagerSuggestPresenter(getView(), getPBPostsRepository(), provideCacheProvider.get());
    }

    @Override
    public void inject(ManagerSuggestActivity managerSuggestActivity) {
      injectManagerSuggestActivity(managerSuggestActivity);
    }

    /**
     * Sets a presenter built during this inject call.
     */
    private ManagerSuggestActivity injectManagerSuggestActivity(ManagerSuggestActivity instance) {
      ManagerSuggestActivity_MembersInjector.injectPresenter(
          instance, getManagerSuggestPresenter());
      return instance;
    }
  }

  // Each CategoriesListActivity gets a new CategoriesModule, checked for null first.
  private final class CategoriesListActivitySubcomponentFactory implements ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent create(
        CategoriesListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CategoriesListActivitySubcomponentImpl(new CategoriesModule(), activity);
    }
  }

  // Each CreatePostActivity gets a new CreatePostModule, checked for null first.
  private final class CreatePostActivitySubcomponentFactory implements ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent create(
        CreatePostActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreatePostActivitySubcomponentImpl(new CreatePostModule(), activity);
    }
  }

  // Holds module and activity for getView; its presenter takes the posts repository ahead of the
  // view.
  private final class CategoriesListActivitySubcomponentImpl implements ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent {
    private final CategoriesModule categoriesModule;

    private final CategoriesListActivity categoriesListActivity;

    private CategoriesListActivitySubcomponentImpl(CategoriesModule categoriesModule, CategoriesListActivity categoriesListActivity) {
      this.categoriesListActivity = categoriesListActivity;
      this.categoriesModule = categoriesModule;
    }

    /**
     * Turns the stored activity into CategoriesContract.View through the module.
     */
    private CategoriesContract.View getView() {
      return CategoriesModule_ProvideViewFactory.provideView(categoriesModule, categoriesListActivity);
    }

    private CategoriesListPresenter getCategoriesListPresenter() {
      // Built with new, repository first, view second; the repository is a fresh helper result.
      return new CategoriesListPresenter(getPBPostsRepository(), getView());
    }

    @Override
    public void inject(CategoriesListActivity activity) {
      injectCategoriesListActivity(activity);
    }

    /**
     * Sets only the presenter on the activity.
     */
    private CategoriesListActivity injectCategoriesListActivity(CategoriesListActivity instance) {
      CategoriesListActivity_MembersInjector.injectPresenter(instance, getCategoriesListPresenter());
      return instance;
    }
  }

  // Holds module and activity; its presenter takes four inputs.
  private final class CreatePostActivitySubcomponentImpl implements ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent {
    private final CreatePostModule createPostModule;

    private final CreatePostActivity createPostActivity;

    private CreatePostActivitySubcomponentImpl(CreatePostModule createPostModule, CreatePostActivity createPostActivity) {
      this.createPostActivity = createPostActivity;
      this.createPostModule = createPostModule;
    }

    private CreatePostContract.View getView() {
      // The module method receives the stored CreatePostActivity on each presenter build.
      return CreatePostModule_ProvideViewFactory.provideView(createPostModule, createPostActivity);
    }

    private CreatePostPresenter getCreatePostPresenter() {
      // Order is view, posts repository, preferences, cache; preferences and cache are the
      // memoized instances.
      return new CreatePostPresenter(getView(), getPBPostsRepository(), provideSharedPreferencesProvider.get(), provideCacheProvider.get());
    }

    @Override
    public void inject(CreatePostActivity activity) {
      injectCreatePostActivity(activity);
    }

    /**
     * The presenter is built and set during this call.
     */
    private CreatePostActivity injectCreatePostActivity(CreatePostActivity instance) {
      CreatePostActivity_MembersInjector.injectPresenter(instance, getCreatePostPresenter());
      return instance;
    }
  }

  // View-model subcomponent for the sign-up screen.
  private final class SignUpActivitySubcomponentImpl implements ActivityBuilder_BindSignUpActivity.SignUpActivitySubcomponent {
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
     * Initializes providers immediately; the activity parameter is only forwarded.
     */
    private SignUpActivitySubcomponentImpl(SignUpActivity signUpActivity) {
      initialize(signUpActivity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // SignUpViewModel.class maps to this subcomponent's sign-up provider, built from the account
      // repository and schedulers.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Unqualified provider names resolve to the component; each view-model provider is new to this
     * subcomponent.
     */
    private void initialize(SignUpActivity signUpActivity) {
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
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    /**
     * Injects a factory over this subcomponent's providers.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // A null sign-up activity fails fast; otherwise a new subcomponent is returned.
  private final class SignUpActivitySubcomponentFactory implements ActivityBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSignUpActivity.SignUpActivitySubcomponent create(
        SignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignUpActivitySubcomponentImpl(activity);
    }
  }

  // A null post detail activity fails fast; otherwise a new subcomponent is returned.
  private final class PostDetailActivitySubcomponentFactory implements ActivityBuilder_BindPostDetailActivity.PostDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPostDetailActivity.PostDetailActivitySubcomponent create(
        PostDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostDetailActivitySubcomponentImpl(activity);
    }
  }

  // Pairs a new NotificationSettingsModule with the checked activity.
  private final class NotificationSettingsActivitySubcomponentFactory
      implements ActivityBuilder_BindNotificationSettingsActivity
      .NotificationSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent create(
        NotificationSettingsActivity notificationSettingsActivity) {
      Preconditions.checkNotNull(notificationSettingsActivity);
      return new NotificationSettingsActivitySubcomponentImpl(
          new NotificationSettingsModule(), notificationSettingsActivity);
    }
  }

  // Pairs a new LinkedAccountsModule with the checked activity.
  private final class LinkedAccountsActivitySubcomponentFactory
      implements ActivityBuilder_BindLinkedAccountsActivity
      .LinkedAccountsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindLinkedAccountsActivity.LinkedAccountsActivitySubcomponent create(
        LinkedAccountsActivity linkedAccountsActivity) {
      Preconditions.checkNotNull(linkedAccountsActivity);
      return new LinkedAccountsActivitySubcomponentImpl(
          new LinkedAccountsModule(), linkedAccountsActivity);
    }
  }

  // Pairs a new EditProfileModule with the checked activity.
  private final class EditProfileActivitySubcomponentFactory
      implements ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent create(
        EditProfileActivity editProfileActivity) {
      Preconditions.checkNotNull(editProfileActivity);
      return new EditProfileActivitySubcomponentImpl(
          new EditProfileModule(), editProfileActivity);
    }
  }

  // Pairs a new DeepLinkModule with the checked activity.
  private final class PBDeepLinkActivitySubcomponentFactory
      implements ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent create(
        PBDeepLinkActivity pbDeepLinkActivity) {
      Preconditions.checkNotNull(pbDeepLinkActivity);
      return new PBDeepLinkActivitySubcomponentImpl(
          new DeepLinkModule(), pbDeepLinkActivity);
    }
  }

  // Stores module and activity; its presenter needs only the view and preferences, with no
  // repository.
  private final class PBDeepLinkActivitySubcomponentImpl
      implements ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent {
    private final DeepLinkModule deepLinkModule;

    private final PBDeepLinkActivity arg0;

    private PBDeepLinkActivitySubcomponentImpl(
        DeepLinkModule deepLinkModuleParam, PBDeepLinkActivity arg0Param) {
      this.arg0 = arg0Param;
      this.deepLinkModule = deepLinkModuleParam;
    }

    private DeepLinkContract.View getView() {
      // The module receives arg0, the stored activity, and returns it as DeepLinkContract.View.
      return DeepLinkModule_ProvideViewFactory.provideView(deepLinkModule, arg0);
    }

    private DeepLinkPresenter getDeepLinkPresenter() {
      // Built with new; the preferences come from the component's DoubleCheck provider.
      return new DeepLinkPresenter(getView(), provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(PBDeepLinkActivity pbDeepLinkActivity) {
      injectPBDeepLinkActivity(pbDeepLinkActivity);
    }

    /**
     * Sets a newly built presenter on the activity.
     */
    private PBDeepLinkActivity injectPBDeepLinkActivity(PBDeepLinkActivity instance) {
      PBDeepLinkActivity_MembersInjector.injectPresenter(instance, getDeepLinkPresenter());
      return instance;
    }
  }

  // Pairs a new ManagerSuggestModule with the checked activity.
  private final class ManagerSuggestActivitySubcomponentFactory
      implements ActivityBuilder_BindManagerSuggestActivity
      .ManagerSuggestActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindManagerSuggestActivity.ManagerSuggestActivitySubcomponent create(
        ManagerSuggestActivity managerSuggestActivity) {
      Preconditions.checkNotNull(managerSuggestActivity);
      return new ManagerSuggestActivitySubcomponentImpl(
          new ManagerSuggestModule(), managerSuggestActivity);
    }
  }

  // Pairs a new SuggestModule with the checked activity.
  private final class SuggestContentActivitySubcomponentFactory
      implements ActivityBuilder_BindSuggestActivity.SuggestContentActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSuggestActivity.SuggestContentActivitySubcomponent create(
        SuggestContentActivity suggestContentActivity) {
      Preconditions.checkNotNull(suggestContentActivity);
      return new SuggestContentActivitySubcomponentImpl(
          new SuggestModule(), suggestContentActivity);
    }
  }

  // Stores module and activity; its presenter needs the view and preferences only.
  private final class SuggestContentActivitySubcomponentImpl
      implements ActivityBuilder_BindSuggestActivity.SuggestContentActivitySubcomponent {
    private final SuggestModule suggestModule;

    private final SuggestContentActivity arg0;

    private SuggestContentActivitySubcomponentImpl(
        SuggestModule suggestModuleParam, SuggestContentActivity arg0Param) {
      this.arg0 = arg0Param;
      this.suggestModule = suggestModuleParam;
    }

    private SuggestContract.View getView() {
      // Turns arg0 into SuggestContract.View through the module.
      return SuggestModule_ProvideViewFactory.provideView(suggestModule, arg0);
    }

    private SuggestPresenter getSuggestPresenter() {
      // View first, then the memoized preferences.
      return SuggestPresenter_Factory.newInstance(getView(), provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SuggestContentActivity suggestContentActivity) {
      injectSuggestContentActivity(suggestContentActivity);
    }

    private SuggestContentActivity injectSuggestContentActivity(
        SuggestContentActivity instance) {
      // Sets only the presenter on the activity.
      SuggestContentActivity_MembersInjector.injectPresenter(instance, getSuggestPresenter());
      return instance;
    }
  }

  // Pairs a new SearchModule with the checked activity.
  private final class PBSearchActivitySubcomponentFactory
      implements ActivityBuilder_BindSearchActivity.PBSearchActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSearchActivity.PBSearchActivitySubcomponent create(
        PBSearchActivity pbSearchActivity) {
      Preconditions.checkNotNull(pbSearchActivity);
      return new PBSearchActivitySubcomponentImpl(new SearchModule(), pbSearchActivity);
    }
  }

  // Has module and activity fields but no view-model providers. It still injects a
  // ViewModelFactory, which therefore comes from the component.
  private final class PBSearchActivitySubcomponentImpl
      implements ActivityBuilder_BindSearchActivity.PBSearchActivitySubcomponent {
    private final SearchModule searchModule;

    private final PBSearchActivity arg0;

    private PBSearchActivitySubcomponentImpl(
        SearchModule searchModuleParam, PBSearchActivity arg0Param) {
      this.arg0 = arg0Param;
      this.searchModule = searchModuleParam;
    }

    private SearchContract.View getView() {
      // The module receives arg0 and returns it as SearchContract.View.
      return SearchModule_ProvideViewFactory.provideView(searchModule, arg0);
    }

    private SearchPresenter getSearchPresenter() {
      // Takes view, posts repository and memoized preferences, in that order.
      return SearchPresenter_Factory.newInstance(
          getView(), getPBPostsRepository(), provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(PBSearchActivity pbSearchActivity) {
      injectPBSearchActivity(pbSearchActivity);
    }

    /**
     * Sets the presenter, then a view-model factory. Because this class declares no
     * getViewModelFactory, the call resolves to the component's method and its component-level
     * providers.
     */
    private PBSearchActivity injectPBSearchActivity(PBSearchActivity instance) {
      PBSearchActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());
      PBSearchActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // A null reader activity fails fast; the subcomponent needs no module.
  private final class PBReaderActivitySubcomponentFactory
      implements ActivityBuilder_BindReaderActivity.PBReaderActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindReaderActivity.PBReaderActivitySubcomponent create(
        PBReaderActivity pbReaderActivity) {
      Preconditions.checkNotNull(pbReaderActivity);
      return new PBReaderActivitySubcomponentImpl(pbReaderActivity);
    }
  }

  // Needs no module, view or presenter: the activity only receives the shared preferences.
  private final class PBReaderActivitySubcomponentImpl
      implements ActivityBuilder_BindReaderActivity.PBReaderActivitySubcomponent {
    private PBReaderActivitySubcomponentImpl(PBReaderActivity arg0Param) {
    }

    @Override
    public void inject(PBReaderActivity pbReaderActivity) {
      injectPBReaderActivity(pbReaderActivity);
    }

    private PBReaderActivity injectPBReaderActivity(PBReaderActivity instance) {
      // The preferences come from the memoized provider, the same object the application holds.
      PBReaderActivity_MembersInjector.injectPbPreferences(
          instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  // A null help activity fails fast; the subcomponent needs no module.
  private final class PBHelpSupportActivitySubcomponentFactory
      implements ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent create(
        PBHelpSupportActivity pbHelpSupportActivity) {
      Preconditions.checkNotNull(pbHelpSupportActivity);
      return new PBHelpSupportActivitySubcomponentImpl(pbHelpSupportActivity);
    }
  }

  // Builds a presenter with a single input and no view, so neither a module nor a stored activity
  // is needed.
  private final class PBHelpSupportActivitySubcomponentImpl
      implements ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent {
    private PBHelpSupportActivitySubcomponentImpl(PBHelpSupportActivity arg0Param) {
    }

    private HelpSupportPresenter getHelpSupportPresenter() {
      // The account repository is the presenter's only argument and comes from a fresh helper
      // call.
      return HelpSupportPresenter_Factory.newInstance(getPBAccountRepository());
    }

    @Override
    public void inject(PBHelpSupportActivity pbHelpSupportActivity) {
      injectPBHelpSupportActivity(pbHelpSupportActivity);
    }

    /**
     * Sets the presenter built during this call.
     */
    private PBHelpSupportActivity injectPBHelpSupportActivity(PBHelpSupportActivity instance) {
      PBHelpSupportActivity_MembersInjector.injectPresenter(instance, getHelpSupportPresenter());
      return instance;
    }
  }

  // Stores module and activity; its presenter pairs the view with the account repository.
  private final class LinkedAccountsActivitySubcomponentImpl
      implements ActivityBuilder_BindLinkedAccountsActivity.LinkedAccountsActivitySubcomponent {
    private final LinkedAccountsModule linkedAccountsModule;

    private final LinkedAccountsActivity arg0;

    private LinkedAccountsActivitySubcomponentImpl(
        LinkedAccountsModule linkedAccountsModuleParam,
        LinkedAccountsActivity arg0Param) {
      this.arg0 = arg0Param;
      this.linkedAccountsModule = linkedAccountsModuleParam;
    }

    private LinkedAccountsContract.View getView() {
      // The module receives arg0 and returns it as LinkedAccountsContract.View.
      return LinkedAccountsModule_ProvideViewFactory.provideView(
          linkedAccountsModule, arg0);
    }

    private LinkedAccountsPresenter getLinkedAccountsPresenter() {
      // View first, then a new account repository from the component helper.
      return LinkedAccountsPresenter_Factory.newInstance(
          getView(), getPBAccountRepository());
    }

    @Override
    public void inject(LinkedAccountsActivity linkedAccountsActivity) {
      injectLinkedAccountsActivity(linkedAccountsActivity);
    }

    private LinkedAccountsActivity injectLinkedAccountsActivity(
        LinkedAccountsActivity instance) {
      // Sets only the presenter.
      LinkedAccountsActivity_MembersInjector.injectPresenter(instance, getLinkedAccountsPresenter());
      return instance;
    }
  }

  // Pairs a new QueueSettingsModule with the checked activity.
  private final class QueueSettingsActivitySubcomponentFactory
      implements ActivityBuilder_BindQueueSettingsActivity
      .QueueSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindQueueSettingsActivity.QueueSettingsActivitySubcomponent create(
        QueueSettingsActivity queueSettingsActivity) {
      Preconditions.checkNotNull(queueSettingsActivity);
      return new QueueSettingsActivitySubcomponentImpl(new QueueSettingsModule(), queueSettingsActivity);
    }
  }

  // Stores module and activity; the activity later receives both a presenter and preferences.
  private final class QueueSettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindQueueSettingsActivity.QueueSettingsActivitySubcomponent {
    private final QueueSettingsModule queueSettingsModule;

    private final QueueSettingsActivity arg0;

    private QueueSettingsActivitySubcomponentImpl(
        QueueSettingsModule queueSettingsModuleParam,
        QueueSettingsActivity arg0Param) {
      this.arg0 = arg0Param;
      this.queueSettingsModule = queueSettingsModuleParam;
    }

    private QueueSettingsContract.View getView() {
      // Turns arg0 into QueueSettingsContract.View through the module.
      return QueueSettingsModule_ProvideViewFactory.provideView(
          queueSettingsModule, arg0);
    }

    private QueueSettingsPresenter getQueueSettingsPresenter() {
      // Order is view, account repository, memoized cache; the presenter is not given the
      // preferences.
      return QueueSettingsPresenter_Factory.newInstance(
          getView(), getPBAccountRepository(), provideCacheProvider.get());
    }

    @Override
    public void inject(QueueSettingsActivity queueSettingsActivity) {
      injectQueueSettingsActivity(queueSettingsActivity);
    }

    /**
     * Two fields are set: the newly built presenter first, then the memoized preferences.
     */
    private QueueSettingsActivity injectQueueSettingsActivity(QueueSettingsActivity instance) {
      QueueSettingsActivity_MembersInjector.injectPresenter(instance, getQueueSettingsPresenter());
      QueueSettingsActivity_MembersInjector.injectPbPreferences(
          instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  // Stores module and activity for the edit-profile presenter.
  private final class EditProfileActivitySubcomponentImpl
      implements ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent {
    private final EditProfileModule editProfileModule;

    private final EditProfileActivity arg0;

    private EditProfileActivitySubcomponentImpl(
        EditProfileModule editProfileModuleParam, EditProfileActivity arg0Param) {
      this.arg0 = arg0Param;
      this.editProfileModule = editProfileModuleParam;
    }

    private EditProfileContract.View getView() {
      // The module receives arg0 and returns it as EditProfileContract.View.
      return EditProfileModule_ProvideViewFactory.provideView(editProfileModule, arg0);
    }

    private EditProfilePresenter getEditProfilePresenter() {
      // View, account repository and memoized cache, the same shape as the queue-settings
      // presenter.
      return EditProfilePresenter_Factory.newInstance(
          getView(), getPBAccountRepository(), provideCacheProvider.get());
    }

    @Override
    public void inject(EditProfileActivity editProfileActivity) {
      injectEditProfileActivity(editProfileActivity);
    }

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      // Sets the presenter built during this call.
      EditProfileActivity_MembersInjector.injectPresenter(instance, getEditProfilePresenter());
      return instance;
    }
  }

  // Stores module and activity for the notification-settings presenter.
  private final class NotificationSettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindNotificationSettingsActivity
      .NotificationSettingsActivitySubcomponent {
    private final NotificationSettingsModule notificationSettingsModule;

    private final NotificationSettingsActivity arg0;

    private NotificationSettingsActivitySubcomponentImpl(
        NotificationSettingsModule notificationSettingsModuleParam,
        NotificationSettingsActivity arg0Param) {
      this.arg0 = arg0Param;
      this.notificationSettingsModule = notificationSettingsModuleParam;
    }

    private NotificationSettingsContract.View getView() {
      // Turns arg0 into NotificationSettingsContract.View through the module.
      return NotificationSettingsModule_ProvideViewFactory.provideView(
          notificationSettingsModule, arg0);
    }

    private NotificationSettingsPresenter getNotificationSettingsPresenter() {
      // View, account repository and memoized cache in that order.
      return NotificationSettingsPresenter_Factory.newInstance(
          getView(), getPBAccountRepository(), provideCacheProvider.get());
    }

    @Override
    public void inject(NotificationSettingsActivity notificationSettingsActivity) {
      injectNotificationSettingsActivity(notificationSettingsActivity);
    }

    private NotificationSettingsActivity injectNotificationSettingsActivity(
        NotificationSettingsActivity instance) {
      // Sets only the presenter on the activity.
      NotificationSettingsActivity_MembersInjector.injectPresenter(instance, getNotificationSettingsPresenter());
      return instance;
    }
  }

  // Stores module and activity; its presenter takes four inputs.
  private final class SettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent {
    private final SettingsModule settingsModule;

    private final SettingsActivity arg0;

    private SettingsActivitySubcomponentImpl(
        SettingsModule settingsModuleParam, SettingsActivity arg0Param) {
      this.arg0 = arg0Param;
      this.settingsModule = settingsModuleParam;
    }

    private SettingsContract.View getView() {
      // The module receives arg0 and returns it as SettingsContract.View.
      return SettingsModule_ProvideViewFactory.provideView(settingsModule, arg0);
    }

    private SettingsPresenter getSettingsPresenter() {
      // Same argument order as the splash presenter: account repository, view, preferences, cache.
      return SettingsPresenter_Factory.newInstance(
          getPBAccountRepository(),
          getView(),
          provideSharedPreferencesProvider.get(),
          provideCacheProvider.get());
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // Sets a presenter built during this inject call.
      SettingsActivity_MembersInjector.injectPresenter(instance, getSettingsPresenter());
      return instance;
    }
  }

  // Pairs a new SplashModule with the checked activity.
  private final class PBSplashActivitySubcomponentFactory
      implements ActivityBuilder_BindSplashActivity.PBSplashActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSplashActivity.PBSplashActivitySubcomponent create(
        PBSplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBSplashActivitySubcomponentImpl(new SplashModule(), activity);
    }
  }

  // Stores module and activity; the presenter is built with a direct constructor call.
  private final class PBSplashActivitySubcomponentImpl
      implements ActivityBuilder_BindSplashActivity.PBSplashActivitySubcomponent {
    private final SplashModule splashModule;

    private final PBSplashActivity activity;

    private PBSplashActivitySubcomponentImpl(
        SplashModule splashModuleParam, PBSplashActivity activityParam) {
      this.activity = activityParam;
      this.splashModule = splashModuleParam;
    }

    private SplashPresenter getSplashPresenter() {
      // Account repository, view, memoized preferences and memoized cache; only the repository
      // comes from a new module call.
      return new SplashPresenter(
          DaggerBraviMexComponent.this.getPBAccountRepository(),
          getView(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get(),
          DaggerBraviMexComponent.this.provideCacheProvider.get());
    }

    private SplashContract.View getView() {
      // Declared after getSplashPresenter, which calls it; declaration order within the class does
      // not matter.
      return SplashModule_ProvideViewFactory.provideView(splashModule, activity);
    }

    @Override
    public void inject(PBSplashActivity instance) {
      injectPBSplashActivity(instance);
    }

    private PBSplashActivity injectPBSplashActivity(PBSplashActivity instance) {
      // Sets the splash presenter during injection.
      PBSplashActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
      return instance;
    }
  }

  // Pairs a new LoginModule with the checked activity.
  private final class PBLoginActivitySubcomponentFactory
      implements ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent create(
        PBLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBLoginActivitySubcomponentImpl(new LoginModule(), activity);
    }
  }

  // Stores module and activity; the login presenter needs the view and preferences only.
  private final class PBLoginActivitySubcomponentImpl
      implements ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent {
    private final LoginModule loginModule;

    private final PBLoginActivity activity;

    private PBLoginActivitySubcomponentImpl(
        LoginModule loginModuleParam, PBLoginActivity activityParam) {
      this.activity = activityParam;
      this.loginModule = loginModuleParam;
    }

    private LoginPresenter getLoginPresenter() {
      // View first, then the memoized preferences; no repository is involved.
      return LoginPresenter_Factory.newInstance(
          getView(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
    }

    private LoginContract.View getView() {
      // LoginModule's method here is provideLoginView, not provideView as in the other modules.
      return LoginModule_ProvideLoginViewFactory.provideLoginView(loginModule, activity);
    }

    @Override
    public void inject(PBLoginActivity instance) {
      injectPBLoginActivity(instance);
    }

    private PBLoginActivity injectPBLoginActivity(PBLoginActivity instance) {
      // Sets the presenter built during this call.
      PBLoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  // Pairs a new BrandedModule with the checked activity.
  private final class PBBrandedSignInActivitySubcomponentFactory
      implements ActivityBuilder_BindBrandedSignInActivityActivity
          .PBBrandedSignInActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindBrandedSignInActivityActivity.PBBrandedSignInActivitySubcomponent
        create(PBBrandedSignInActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBBrandedSignInActivitySubcomponentImpl(new BrandedModule(), activity);
    }
  }

  // Stores module and activity; the branded sign-in presenter takes the view and preferences.
  private final class PBBrandedSignInActivitySubcomponentImpl
      implements ActivityBuilder_BindBrandedSignInActivityActivity
          .PBBrandedSignInActivitySubcomponent {
    private final BrandedModule brandedModule;

    private final PBBrandedSignInActivity activity;

    private PBBrandedSignInActivitySubcomponentImpl(
        BrandedModule brandedModuleParam, PBBrandedSignInActivity activityParam) {
      this.activity = activityParam;
      this.brandedModule = brandedModuleParam;
    }

    private BrandedSignInPresenter getBrandedSignInPresenter() {
      // Same two-argument shape as the login presenter: view, then the memoized preferences.
      return BrandedSignInPresenter_Factory.newInstance(
          getView(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
    }

    private BrandedSignInContract.View getView() {
      // The module receives the stored activity and returns it as BrandedSignInContract.View.
      return BrandedModule_ProvideViewFactory.provideView(brandedModule, activity);
    }

    @Override
    public void inject(PBBrandedSignInActivity instance) {
      injectPBBrandedSignInActivity(instance);
    }

    private PBBrandedSignInActivity injectPBBrandedSignInActivity(
        PBBrandedSignInActivity instance) {
      // Sets only the presenter.
      PBBrandedSignInActivity_MembersInjector.injectPresenter(
          instance, getBrandedSignInPresenter());
      return instance;
    }
  }

  // Pairs a new PBMainModule with the checked activity.
  private final class PBMainActivitySubcomponentFactory
      implements ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent create(PBMainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBMainActivitySubcomponentImpl(new PBMainModule(), activity);
    }
  }

  // Stores module and activity for the main presenter, which takes five inputs, more than any
  // other presenter here.
  private final class PBMainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent {
    private final PBMainModule pBMainModule;

    private final PBMainActivity activity;

    private PBMainActivitySubcomponentImpl(
        PBMainModule pBMainModuleParam, PBMainActivity activityParam) {
      this.activity = activityParam;
      this.pBMainModule = pBMainModuleParam;
    }

    private PBMainPresenter getPBMainPresenter() {
      // Order is view, notifications repository, account repository, preferences, cache; both
      // repositories come from fresh helper calls.
      return new PBMainPresenter(
          getView(),
          DaggerBraviMexComponent.this.getPBNotificationsRepository(),
          DaggerBraviMexComponent.this.getPBAccountRepository(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get(),
          DaggerBraviMexComponent.this.provideCacheProvider.get());
    }

    private PBMainContract.View getView() {
      // The module receives the stored activity and returns it as PBMainContract.View.
      return PBMainModule_ProvideViewFactory.provideView(pBMainModule, activity);
    }

    @Override
    public void inject(PBMainActivity instance) {
      injectPBMainActivity(instance);
    }

    private PBMainActivity injectPBMainActivity(PBMainActivity instance) {
      // Sets the main presenter built during injection.
      PBMainActivity_MembersInjector.injectPresenter(instance, getPBMainPresenter());
      return instance;
    }
  }

  // Pairs a new MagicLinkModule with the checked activity.
  private final class PBMagicLinkDeepLinkActivitySubcomponentFactory
      implements ActivityBuilder_BindMagicLinkDeepLinkActivity
          .PBMagicLinkDeepLinkActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMagicLinkDeepLinkActivity
            .PBMagicLinkDeepLinkActivitySubcomponent
        create(PBMagicLinkDeepLinkActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBMagicLinkDeepLinkActivitySubcomponentImpl(new MagicLinkModule(), activity);
    }
  }

  // Stores module and activity for the magic-link presenter.
  private final class PBMagicLinkDeepLinkActivitySubcomponentImpl
      implements ActivityBuilder_BindMagicLinkDeepLinkActivity
          .PBMagicLinkDeepLinkActivitySubcomponent {
    private final MagicLinkModule magicLinkModule;

    private final PBMagicLinkDeepLinkActivity activity;

    private PBMagicLinkDeepLinkActivitySubcomponentImpl(
        MagicLinkModule magicLinkModuleParam, PBMagicLinkDeepLinkActivity activityParam) {
      this.activity = activityParam;
      this.magicLinkModule = magicLinkModuleParam;
    }

    private MagicLinkPresenter getMagicLinkPresenter() {
      // Account repository, view and memoized preferences, in that order.
      return MagicLinkPresenter_Factory.newInstance(
          DaggerBraviMexComponent.this.getPBAccountRepository(),
          getView(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
    }

    private MagicLinkContract.View getView() {
      // The module receives the stored activity and returns it as MagicLinkContract.View.
      return MagicLinkModule_ProvideViewFactory.provideView(magicLinkModule, activity);
    }

    @Override
    public void inject(PBMagicLinkDeepLinkActivity instance) {
      injectPBMagicLinkDeepLinkActivity(instance);
    }

    private PBMagicLinkDeepLinkActivity injectPBMagicLinkDeepLinkActivity(
        PBMagicLinkDeepLinkActivity instance) {
      // Sets only the presenter.
      PBMagicLinkDeepLinkActivity_MembersInjector.injectPresenter(instance, getMagicLinkPresenter());
      return instance;
    }
  }

  // Pairs a new PasswordModule with the checked activity.
  private final class PBPasswordSignInActivitySubcomponentFactory
      implements ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent
        create(PBPasswordSignInActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBPasswordSignInActivitySubcomponentImpl(new PasswordModule(), activity);
    }
  }

  // Stores module and activity for the password sign-in presenter.
  private final class PBPasswordSignInActivitySubcomponentImpl
      implements ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent {
    private final PasswordModule passwordModule;

    private final PBPasswordSignInActivity activity;

    private PBPasswordSignInActivitySubcomponentImpl(
        PasswordModule passwordModuleParam, PBPasswordSignInActivity activityParam) {
      this.activity = activityParam;
      this.passwordModule = passwordModuleParam;
    }

    private PasswordPresenter getPasswordPresenter() {
      // Same order as the magic-link presenter: account repository, view, preferences.
      return PasswordPresenter_Factory.newInstance(
          DaggerBraviMexComponent.this.getPBAccountRepository(),
          getView(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
    }

    private PasswordContract.View getView() {
      // The module receives the stored activity and returns it as PasswordContract.View.
      return PasswordModule_ProvideViewFactory.provideView(passwordModule, activity);
    }

    @Override
    public void inject(PBPasswordSignInActivity instance) {
      injectPBPasswordSignInActivity(instance);
    }

    private PBPasswordSignInActivity injectPBPasswordSignInActivity(
        PBPasswordSignInActivity instance) {
      // Sets the presenter built during this call.
      PBPasswordSignInActivity_MembersInjector.injectPresenter(instance, getPasswordPresenter());
      return instance;
    }
  }

  // Pairs a new QueuePostModule with the checked activity.
  private final class PBQueuePostActivitySubcomponentFactory
      implements ActivityBuilder_BindQueuePostActivity.PBQueuePostActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindQueuePostActivity.PBQueuePostActivitySubcomponent create(
        PBQueuePostActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBQueuePostActivitySubcomponentImpl(new QueuePostModule(), activity);
    }
  }

  // Stores module and activity; the presenter combines the view with the posts repository.
  private final class PBQueuePostActivitySubcomponentImpl
      implements ActivityBuilder_BindQueuePostActivity.PBQueuePostActivitySubcomponent {
    private final QueuePostModule queuePostModule;

    private final PBQueuePostActivity activity;

    private PBQueuePostActivitySubcomponentImpl(
        QueuePostModule queuePostModuleParam, PBQueuePostActivity activityParam) {
      this.activity = activityParam;
      this.queuePostModule = queuePostModuleParam;
    }

    private QueuePostContract.View getView() {
      // QueuePostModule's method is providesView, with a trailing s, unlike the other modules.
      return QueuePostModule_ProvidesViewFactory.providesView(queuePostModule, activity);
    }

    private QueuePostPresenter getQueuePostPresenter() {
      // View first, then a new posts repository from the component helper.
      return QueuePostPresenter_Factory.newInstance(
          getView(), DaggerBraviMexComponent.this.getPBPostsRepository());
    }

    @Override
    public void inject(PBQueuePostActivity instance) {
      injectPBQueuePostActivity(instance);
    }

    private PBQueuePostActivity injectPBQueuePostActivity(PBQueuePostActivity instance) {
      // Sets only the presenter.
      PBQueuePostActivity_MembersInjector.injectPresenter(instance, getQueuePostPresenter());
      return instance;
    }
  }

  // Pairs a new SavedPostsModule with the checked activity.
  private final class SavedPostsActivitySubcomponentFactory
      implements ActivityBuilder_BindSavedPostsActivity.SavedPostsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSavedPostsActivity.SavedPostsActivitySubcomponent create(
        SavedPostsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SavedPostsActivitySubcomponentImpl(new SavedPostsModule(), activity);
    }
  }

  // Stores module and activity; the presenter takes the posts repository before the view.
  private final class SavedPostsActivitySubcomponentImpl
      implements ActivityBuilder_BindSavedPostsActivity.SavedPostsActivitySubcomponent {
    private final SavedPostsModule savedPostsModule;

    private final SavedPostsActivity activity;

    private SavedPostsActivitySubcomponentImpl(
        SavedPostsModule savedPostsModuleParam, SavedPostsActivity activityParam) {
      this.activity = activityParam;
      this.savedPostsModule = savedPostsModuleParam;
    }

    private SavedPostsContract.View getView() {
      // The module receives the stored activity and returns it as SavedPostsContract.View.
      return SavedPostsModule_ProvideViewFactory.provideView(savedPostsModule, activity);
    }

    private SavedPostsPresenter getSavedPostsPresenter() {
      // Repository first, view second, the reverse of the queue-post presenter.
      return SavedPostsPresenter_Factory.newInstance(
          DaggerBraviMexComponent.this.getPBPostsRepository(), getView());
    }

    @Override
    public void inject(SavedPostsActivity instance) {
      injectSavedPostsActivity(instance);
    }

    private SavedPostsActivity injectSavedPostsActivity(SavedPostsActivity instance) {
      // Sets the presenter built during injection.
      SavedPostsActivity_MembersInjector.injectPresenter(instance, getSavedPostsPresenter());
      return instance;
    }
  }

  // Pairs a new ShareModule with the checked activity.
  private final class ShareActivitySubcomponentFactory
      implements ActivityBuilder_BindShareActivityNew.ShareActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindShareActivityNew.ShareActivitySubcomponent create(
        ShareActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShareActivitySubcomponentImpl(new ShareModule(), activity);
    }
  }

  // Stores module and activity for the share presenter.
  private final class ShareActivitySubcomponentImpl
      implements ActivityBuilder_BindShareActivityNew.ShareActivitySubcomponent {
    private final ShareModule shareModule;

    private final ShareActivity activity;

    private ShareActivitySubcomponentImpl(
        ShareModule shareModuleParam, ShareActivity activityParam) {
      this.activity = activityParam;
      this.shareModule = shareModuleParam;
    }

    private SharePresenter getSharePresenter() {
      // View, posts repository and memoized preferences, in that order.
      return SharePresenter_Factory.newInstance(
          getView(),
          DaggerBraviMexComponent.this.getPBPostsRepository(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
    }

    private ShareContract.View getView() {
      // The module receives the stored activity and returns it as ShareContract.View.
      return ShareModule_ProvideViewFactory.provideView(shareModule, activity);
    }

    @Override
    public void inject(ShareActivity instance) {
      injectShareActivity(instance);
    }

    private ShareActivity injectShareActivity(ShareActivity instance) {
      // Sets only the presenter.
      ShareActivity_MembersInjector.injectPresenter(instance, getSharePresenter());
      return instance;
    }
  }

  // Pairs a new SettingsModule with the checked activity.
  private final class SettingsActivitySubcomponentFactory
      implements ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(new SettingsModule(), activity);
    }
  }

  // Collects the only required input. It has no setter for the module, so callers cannot supply
  // their own BraviMexModule.
  private static final class Builder implements BraviMexComponent.Builder {
    /**
     * Stays null until application(...) is called; build() checks it.
     */
    private Application application;

    /**
     * A null argument throws NullPointerException right away; a later call replaces the
     * Application stored earlier.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Each call returns an independent component. Its DoubleCheck singletons are separate from
     * those of any component built earlier from this or another Builder.
     */
    @Override
    public BraviMexComponent build() {
      // Throws IllegalStateException naming Application if application(...) was never called, so a
      // component never starts with a null Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The module is created here rather than passed in, so every build() gets a new
      // BraviMexModule with no state shared from earlier components.
      return new DaggerBraviMexComponent(new BraviMexModule(), application);
    }
  }
}

package com.bravimex.bravimex.injection;
import android.app.Application;
import androidx.lifecycle.ViewModel;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity_MembersInjector;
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
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.SettingsViewModel;
import com.bravimex.bravimex.ui.settings.SettingsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel_Factory;
import com.bravimex.bravimex.ui.signup.SignUpActivity;
import com.bravimex.bravimex.ui.signup.SignUpActivity_MembersInjector;
import com.bravimex.bravimex.ui.signup.SignUpViewModel;
import com.bravimex.bravimex.ui.signup.SignUpViewModel_Factory;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpViewModel;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpViewModel_Factory;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestActivity;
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
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel_Factory;
import com.bravimex.bravimex.utils.rx.RxSchedulers;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the dependency graph. The provider fields hold the app-wide bindings that every activity
 * subcomponent below reads from directly, as the inner classes are non-static.
 */
public final class DaggerBraviMexComponent implements BraviMexComponent {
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

  /**
   * Graph for ManagerSuggestActivity. It holds the activity and its module so that the view can be
   * derived on demand.
   */
  private final class ManagerSuggestActivitySubcomponentImpl implements ActivityBuilder_BindManagerSuggestActivity.ManagerSuggestActivitySubcomponent {
    private final ManagerSuggestModule managerSuggestModule;

    private final ManagerSuggestActivity managerSuggestActivity;

    private ManagerSuggestActivitySubcomponentImpl(ManagerSuggestModule managerSuggestModule, ManagerSuggestActivity managerSuggestActivity) {
      this.managerSuggestActivity = managerSuggestActivity;
      this.managerSuggestModule = managerSuggestModule;
    }

    /**
     * The module decides which contract view to use for the held activity. This is called afresh
     * each time a presenter is built.
     */
    private ManagerSuggestContract.View getView() {
      return ManagerSuggestModule_ProvideViewFactory.provideView(managerSuggestModule, managerSuggestActivity);
    }

    /**
     * A new presenter is built on every call, so callers get no shared instance. The view comes
     * from the module, while the cache comes from the outer provider.
     */
    private ManagerSuggestPresenter getManagerSuggestPresenter() {
      return new ManagerSuggestPresenter(getView(), getPBPostsRepository(), provideCacheProvider.get());
    }
  }

  /**
   * Creates one CategoriesListActivity subcomponent per call, each with a fresh CategoriesModule.
   * Modules therefore carry no state across activities.
   */
  private final class CategoriesListActivitySubcomponentFactory implements ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent create(
        CategoriesListActivity activity) {
      // Preconditions.checkNotNull throws a NullPointerException on a null activity. This happens
      // here, before any subcomponent or module exists, rather than later inside a view lookup.
      Preconditions.checkNotNull(activity);
      return new CategoriesListActivitySubcomponentImpl(new CategoriesModule(), activity);
    }
  }

  private final class CreatePostActivitySubcomponentFactory implements ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent create(
        CreatePostActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreatePostActivitySubcomponentImpl(new CreatePostModule(), activity);
    }
  }

  private final class CategoriesListActivitySubcomponentImpl implements ActivityBuilder_BindCategoriesListActivity.CategoriesListActivitySubcomponent {
    private final CategoriesModule categoriesModule;

    private final CategoriesListActivity categoriesListActivity;

    private CategoriesListActivitySubcomponentImpl(CategoriesModule categoriesModule, CategoriesListActivity categoriesListActivity) {
      this.categoriesListActivity = categoriesListActivity;
      this.categoriesModule = categoriesModule;
    }

    private CategoriesContract.View getView() {
      return CategoriesModule_ProvideViewFactory.provideView(categoriesModule, categoriesListActivity);
    }

    /**
     * The argument order here (repository first, then view) differs from the other presenters and
     * must match the CategoriesListPresenter constructor.
     */
    private CategoriesListPresenter getCategoriesListPresenter() {
      return new CategoriesListPresenter(getPBPostsRepository(), getView());
    }

    @Override
    public void inject(CategoriesListActivity activity) {
      injectCategoriesListActivity(activity);
    }

    /**
     * Returns the instance only for chaining. inject ignores the result, and the presenter set on
     * the activity is a fresh one per injection.
     */
    private CategoriesListActivity injectCategoriesListActivity(CategoriesListActivity instance) {
      CategoriesListActivity_MembersInjector.injectPresenter(instance, getCategoriesListPresenter());
      return instance;
    }
  }

  private final class CreatePostActivitySubcomponentImpl implements ActivityBuilder_BindCreatePostActivity.CreatePostActivitySubcomponent {
    private final CreatePostModule createPostModule;

    private final CreatePostActivity createPostActivity;

    private CreatePostActivitySubcomponentImpl(CreatePostModule createPostModule, CreatePostActivity createPostActivity) {
      this.createPostActivity = createPostActivity;
      this.createPostModule = createPostModule;
    }

    private CreatePostContract.View getView() {
      return CreatePostModule_ProvideViewFactory.provideView(createPostModule, createPostActivity);
    }

    /**
     * Four dependencies are taken from the outer graph at the moment of injection. This uses the
     * preferences and cache providers as they are then set.
     */
    private CreatePostPresenter getCreatePostPresenter() {
      return new CreatePostPresenter(getView(), getPBPostsRepository(), provideSharedPreferencesProvider.get(), provideCacheProvider.get());
    }

    @Override
    public void inject(CreatePostActivity activity) {
      injectCreatePostActivity(activity);
    }

    private CreatePostActivity injectCreatePostActivity(CreatePostActivity instance) {
      CreatePostActivity_MembersInjector.injectPresenter(instance, getCreatePostPresenter());
      return instance;
    }
  }

  /**
   * Per-activity graph for SignUpActivity. All of its view model providers are wired once, in the
   * constructor.
   */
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
     * initialize must run here, before inject, because getViewModelFactory reads the provider
     * fields it sets. Before that they are null.
     */
    private SignUpActivitySubcomponentImpl(SignUpActivity signUpActivity) {
      initialize(signUpActivity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The size hint of 13 matches the thirteen put calls below, so adding a view model means
      // adding a put and raising this number together. The raw Provider casts are needed because a
      // Provider<SignUpViewModel> is not a Provider<ViewModel> in Java generics. Any view model
      // class left out of this map has no entry for ViewModelFactory to find.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SocialSignUpViewModel.class, (Provider) socialSignUpViewModelProvider).put(ExploreViewModel.class, (Provider) exploreViewModelProvider).put(PostDetailViewModel.class, (Provider) postDetailViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ManageTopicsViewModel.class, (Provider) manageTopicsViewModelProvider).put(FiltersListViewModel.class, (Provider) filtersListViewModelProvider).put(TopicPostsViewModel.class, (Provider) topicPostsViewModelProvider).put(GroupListViewModel.class, (Provider) groupListViewModelProvider).put(LeaderboardPointsViewModel.class, (Provider) leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    }

    /**
     * A new ViewModelFactory and map are built on every call. Each injection therefore gets its
     * own factory over this subcomponent's providers.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each factory keeps the outer provider fields as they are at the moment this runs. The outer
     * component must therefore have filled them before any SignUpActivity subcomponent is created,
     * or the factories will hold nulls and fail only later, when a view model is requested.
     */
    private void initialize(SignUpActivity signUpActivity) {
      // Each subcomponent instance builds its own set of thirteen providers, so these providers
      // are not shared between activities. Only what the outer providers return can be shared.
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

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      // The factory is injected instead of a view model, so the activity decides which class to
      // request and when. The class must be one of the keys in the map above.
      SignUpActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Per-activity graph for PostDetailActivity. It holds the same thirteen view model providers as
   * the SignUp subcomponent.
   */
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

    private PostDetailActivitySubcomponentImpl(PostDetailActivity postDetailActivity) {
      initialize(postDetailActivity);
    }

    /**
     * This repeats the SignUp wiring one for one. It has the same rule: the outer provider fields
     * must already be set when this subcomponent is constructed.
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

    private PostDetailActivity injectPostDetailActivity(PostDetailActivity instance) {
      // Uses the component-level view model factory
      PostDetailActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class SignUpActivitySubcomponentFactory implements ActivityBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSignUpActivity.SignUpActivitySubcomponent create(
        SignUpActivity activity) {
      // Rejects a null activity up front with a NullPointerException. The subcomponent constructor
      // then wires its providers without needing the activity.
      Preconditions.checkNotNull(activity);
      return new SignUpActivitySubcomponentImpl(activity);
    }
  }

  private final class PostDetailActivitySubcomponentFactory implements ActivityBuilder_BindPostDetailActivity.PostDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPostDetailActivity.PostDetailActivitySubcomponent create(
        PostDetailActivity activity) {
      // The same null check as the other factories. The activity is not stored by this
      // subcomponent; it is only passed to initialize.
      Preconditions.checkNotNull(activity);
      return new PostDetailActivitySubcomponentImpl(activity);
    }
  }
}

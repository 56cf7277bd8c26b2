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
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel;
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.SettingsViewModel;
import com.bravimex.bravimex.ui.settings.SettingsViewModel_Factory;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordActivity;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel_Factory;
import com.bravimex.bravimex.ui.signup.SignUpViewModel;
import com.bravimex.bravimex.ui.signup.SignUpViewModel_Factory;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpActivity;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpActivity_MembersInjector;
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
 * Root component that owns the app-wide providers. The nested subcomponents read these fields
 * directly, so every one must be assigned before any subcomponent is created; a provider still
 * null at that point is captured as null by the view model factories built from it.
 */
public final class DaggerBraviMexComponent implements BraviMexComponent {
  /**
   * Feeds FeedViewModel, the only view model here that takes the Application.
   */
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

  /**
   * Account-backed view models (sign-up, social sign-up, profile, leaderboard, change password)
   * all draw from this one provider, so they share whatever instance or scope it gives.
   */
  private Provider<PBAccountRepository> provideAccountRepositoryProvider;

  private Provider<BraviMexCache> provideCacheProvider;

  /**
   * Shared by every post-related view model and by the post-options presenter.
   */
  private Provider<PBPostsRepository> providePostRepositoryProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<PBPreferences> provideSharedPreferencesProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<SocialSignUpViewModel> socialSignUpViewModelProvider;

  private Provider<TopicPostsViewModel> topicPostsViewModelProvider;

  /**
   * Per-fragment graph for PBPostOptionsFragment. It holds the fragment and its own module, so the
   * presenter's view is always the fragment this subcomponent was made for.
   */
  private final class PBPostOptionsFragmentSubcomponentImpl implements FragmentBuilder_BindPostOptionsFragment.PBPostOptionsFragmentSubcomponent {
    private final PBPostOptionsFragment arg0;

    private final PostOptionsModule postOptionsModule;

    private PBPostOptionsFragmentSubcomponentImpl(PostOptionsModule postOptionsModule,
        PBPostOptionsFragment arg0) {
      this.arg0 = arg0;
      this.postOptionsModule = postOptionsModule;
    }

    /**
     * The module decides how the fragment is exposed as the contract view. It is asked again on
     * each call rather than cached.
     */
    private PBPostOptionsContract.View getView() {
      return PostOptionsModule_ProvideViewFactory.provideView(postOptionsModule, arg0);
    }

    /**
     * Builds a fresh presenter on every call. The post repository comes from the outer graph,
     * while the view is specific to this fragment.
     */
    private PBPostOptionsPresenter getPBPostOptionsPresenter() {
      return PBPostOptionsPresenter_Factory.newInstance(getPBPostsRepository(), getView());
    }

    @Override
    public void inject(PBPostOptionsFragment fragment) {
      injectPBPostOptionsFragment(fragment);
    }

    /**
     * Field injection must happen before the fragment uses its presenter, which is why inject is
     * expected to be called early in the fragment lifecycle.
     */
    private PBPostOptionsFragment injectPBPostOptionsFragment(PBPostOptionsFragment instance) {
      PBPostOptionsFragment_MembersInjector.injectPresenter(instance, getPBPostOptionsPresenter());
      return instance;
    }
  }

  /**
   * Rejects a null fragment before building its graph, so the subcomponent never holds a null
   * instance.
   */
  private final class ProfileFragmentSubcomponentFactory implements FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent create(ProfileFragment fragment) {
      // Throws NullPointerException on null rather than failing later during injection.
      Preconditions.checkNotNull(fragment);
      return new ProfileFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Each ProfileFragment gets its own set of view model providers. They wrap the outer shared
   * providers, so the repositories are shared while the providers themselves are per subcomponent.
   */
  private final class ProfileFragmentSubcomponentImpl implements FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent {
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
     * Only the ViewModelFactory is injected. The fragment obtains view models through it, keyed by
     * class.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Wires all thirteen view model providers, not just ProfileViewModel, because the factory map
     * must cover every key. The fragment parameter is not used for any of them. The order of
     * assignments does not matter, since each reads only outer fields.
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

  /**
   * Same view model wiring as the other subcomponents, scoped to one ChangePasswordActivity.
   */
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

    private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivity activity) {

      initialize(activity);

    }

    /**
     * Builds a new map on every call. The capacity of 13 matches the number of put calls, so
     * adding a view model means adding both a field and an entry here. A class missing from the
     * map cannot be produced by the factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, signUpViewModelProvider).put(SocialSignUpViewModel.class, socialSignUpViewModelProvider).put(ExploreViewModel.class, exploreViewModelProvider).put(PostDetailViewModel.class, postDetailViewModelProvider).put(FeedViewModel.class, feedViewModelProvider).put(ProfileViewModel.class, profileViewModelProvider).put(ManageTopicsViewModel.class, manageTopicsViewModelProvider).put(FiltersListViewModel.class, filtersListViewModelProvider).put(TopicPostsViewModel.class, topicPostsViewModelProvider).put(GroupListViewModel.class, groupListViewModelProvider).put(LeaderboardPointsViewModel.class, leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, changePasswordViewModelProvider).put(SettingsViewModel.class, settingsViewModelProvider).build();
    }

    /**
     * Each call wraps a freshly built map in a new factory. Callers that need one factory should
     * call this only once.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Rejects a null activity before constructing its subcomponent.
   */
  private final class SocialSignUpActivitySubcomponentFactory implements ActivityBuilder_BindSocialSignUpActivity.SocialSignUpActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSocialSignUpActivity.SocialSignUpActivitySubcomponent create(
        SocialSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SocialSignUpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for SocialSignUpActivity. It repeats the full view model map so the
   * activity's factory can create any registered view model, not only SocialSignUpViewModel.
   */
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

    /**
     * Must list the same thirteen classes as initialize assigns; an entry whose field is still
     * null would be put into the map as a null provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(13).put(SignUpViewModel.class, signUpViewModelProvider).put(SocialSignUpViewModel.class, socialSignUpViewModelProvider).put(ExploreViewModel.class, exploreViewModelProvider).put(PostDetailViewModel.class, postDetailViewModelProvider).put(FeedViewModel.class, feedViewModelProvider).put(ProfileViewModel.class, profileViewModelProvider).put(ManageTopicsViewModel.class, manageTopicsViewModelProvider).put(FiltersListViewModel.class, filtersListViewModelProvider).put(TopicPostsViewModel.class, topicPostsViewModelProvider).put(GroupListViewModel.class, groupListViewModelProvider).put(LeaderboardPointsViewModel.class, leaderboardPointsViewModelProvider).put(ChangePasswordViewModel.class, changePasswordViewModelProvider).put(SettingsViewModel.class, settingsViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Called from the constructor, so every provider is set before getViewModelFactory can run.
     * The activity argument is not used by any binding.
     */
    private void initialize(SocialSignUpActivity activity) {
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
      this.socialSignUpViewModelProvider = SocialSignUpViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
      this.exploreViewModelProvider = ExploreViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
      this.postDetailViewModelProvider = PostDetailViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideSharedPreferencesProvider, provideCacheProvider);
      // Argument order must match the FeedViewModel constructor as seen by its factory; it differs
      // from the other view models, with the cache before the Application and the schedulers.
      this.feedViewModelProvider = FeedViewModel_Factory.create(providePostRepositoryProvider, provideCacheProvider, applicationProvider, provideRxSchedulersProvider, provideSharedPreferencesProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(provideAccountRepositoryProvider, providePostRepositoryProvider, provideCacheProvider, provideRxSchedulersProvider);
      this.manageTopicsViewModelProvider = ManageTopicsViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
      this.filtersListViewModelProvider = FiltersListViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider, provideCacheProvider);
      this.topicPostsViewModelProvider = TopicPostsViewModel_Factory.create(providePostRepositoryProvider, provideCacheProvider, provideRxSchedulersProvider);
      this.groupListViewModelProvider = GroupListViewModel_Factory.create(providePostRepositoryProvider, provideRxSchedulersProvider);
      this.leaderboardPointsViewModelProvider = LeaderboardPointsViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
      this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(provideAccountRepositoryProvider, provideRxSchedulersProvider);
      // Settings depends only on preferences, with no repository or schedulers.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideSharedPreferencesProvider);
    }

    @Override
    public void inject(SocialSignUpActivity activity) {
      injectSocialSignUpActivity(activity);
    }

    /**
     * Injects the factory into the activity; view models are created through it later, on demand.
     */
    private SocialSignUpActivity injectSocialSignUpActivity(SocialSignUpActivity instance) {
      SocialSignUpActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Creates a new PostOptionsModule for every fragment, so no module state is shared between
   * fragments.
   */
  private final class PBPostOptionsFragmentSubcomponentFactory implements FragmentBuilder_BindPostOptionsFragment.PBPostOptionsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindPostOptionsFragment.PBPostOptionsFragmentSubcomponent create(
        PBPostOptionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PBPostOptionsFragmentSubcomponentImpl(new PostOptionsModule(), fragment);
    }
  }
}

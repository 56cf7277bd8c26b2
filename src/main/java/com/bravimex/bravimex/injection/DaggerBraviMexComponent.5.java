package com.bravimex.bravimex.injection;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel_Factory;
import com.bravimex.bravimex.ui.main.explore.ExploreFragment;
import com.bravimex.bravimex.ui.main.explore.ExploreFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel;
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel_Factory;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel_Factory;
import com.bravimex.bravimex.ui.main.feed.FeedViewModel;
import com.bravimex.bravimex.ui.main.feed.FeedViewModel_Factory;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel_Factory;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardFragment;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardModule;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.leaderboard.PBLeaderBoardContract;
import com.bravimex.bravimex.ui.main.leaderboard.PBLeaderBoardPresenter;
import com.bravimex.bravimex.ui.main.leaderboard.PBLeaderBoardPresenter_Factory;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel_Factory;
import com.bravimex.bravimex.ui.main.notifications.NotificationsActivity;
import com.bravimex.bravimex.ui.main.notifications.NotificationsActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.notifications.NotificationsContract;
import com.bravimex.bravimex.ui.main.notifications.NotificationsModule;
import com.bravimex.bravimex.ui.main.notifications.NotificationsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.notifications.NotificationsPresenter;
import com.bravimex.bravimex.ui.main.notifications.NotificationsPresenter_Factory;
import com.bravimex.bravimex.ui.main.profile.ProfileFragment;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel;
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel_Factory;
import com.bravimex.bravimex.ui.main.timeline.PBTimelineContract;
import com.bravimex.bravimex.ui.main.timeline.PBTimelineFragment;
import com.bravimex.bravimex.ui.main.timeline.PBTimelineFragment_MembersInjector;
import com.bravimex.bravimex.ui.main.timeline.PBTimelinePresenter;
import com.bravimex.bravimex.ui.main.timeline.PBTimelinePresenter_Factory;
import com.bravimex.bravimex.ui.main.timeline.TimelineModule;
import com.bravimex.bravimex.ui.main.timeline.TimelineModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.timeline.list.TimelineListFragment;
import com.bravimex.bravimex.ui.main.timeline.list.TimelineListFragment_MembersInjector;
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
 * Root object graph: the Provider fields here are shared by every subcomponent below, which read
 * them through DaggerBraviMexComponent.this rather than holding copies.
 */
public final class DaggerBraviMexComponent implements BraviMexComponent {
  /**
   * Several view-model factories take this provider, so the Application reaches view models only
   * through it, never through a fragment or activity.
   */
  private Provider<Application> applicationProvider;

  private Provider<PBAccountRepository> provideAccountRepositoryProvider;

  private Provider<BraviMexCache> provideCacheProvider;

  private Provider<PBPostsRepository> providePostRepositoryProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<PBPreferences> provideSharedPreferencesProvider;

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
   * Each Explore subcomponent keeps its own view-model providers, so two ExploreFragment instances
   * never share the provider objects, though both draw on the same root repositories, cache,
   * schedulers and preferences.
   */
  private final class ExploreFragmentSubcomponentImpl
      implements FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent {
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
     * Only wires providers; no view model is built until one is requested. Every provider must be
     * set before the view-model map is built, or the map would hold null entries.
     */
    private void initialize(ExploreFragment fragment) {
      // Sign-up and social sign-up need only the account repository and schedulers, with no cache
      // or preferences.
      this.signUpViewModelProvider =
          SignUpViewModel_Factory.create(
              DaggerBraviMexComponent.this.provideAccountRepositoryProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      this.socialSignUpViewModelProvider =
          SocialSignUpViewModel_Factory.create(
              DaggerBraviMexComponent.this.provideAccountRepositoryProvider,
              DaggerBraviMexComponent.this.provideRxSchedulersProvider);
      // The argument order must match the factory's parameter order (posts repository, schedulers,
      // cache); the types alone would not catch a swap between two providers of the same type.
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
      // FeedViewModel is the only view model here that also takes the Application provider, and it
      // takes five inputs in all.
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
      // Settings depends on preferences alone, so it needs no schedulers or repository.
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(
              DaggerBraviMexComponent.this.provideSharedPreferencesProvider);
    }

    @Override
    public void inject(ExploreFragment fragment) {
      injectExploreFragment(fragment);
    }

    /**
     * Returns the same instance it received, so callers can chain; the factory is rebuilt on every
     * call, not cached.
     */
    private ExploreFragment injectExploreFragment(ExploreFragment instance) {
      ExploreFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class ExploreFragmentSubcomponentFactory
      implements FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindExploreFragment.ExploreFragmentSubcomponent create(
        ExploreFragment fragment) {
      // Rejects a null fragment here, so the failure shows at subcomponent creation rather than
      // later during injection.
      Preconditions.checkNotNull(fragment);
      return new ExploreFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Despite the builder's name, this subcomponent injects an activity, not a fragment.
   */
  private final class NotificationsActivitySubcomponentImpl
      implements FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent {
    private final NotificationsActivity notificationsActivity;

    private final NotificationsModule notificationsModule;

    /**
     * Both values are fixed for the subcomponent's lifetime; the presenter is built from them on
     * each request.
     */
    private NotificationsActivitySubcomponentImpl(
        NotificationsModule notificationsModuleParam, NotificationsActivity notificationsActivityParam) {

      this.notificationsActivity = notificationsActivityParam;
      this.notificationsModule = notificationsModuleParam;
    }

    /**
     * Binds the contract's View to this particular activity through the module, so the presenter
     * talks to the screen that was injected.
     */
    private NotificationsContract.View getView() {
      return NotificationsModule_ProvideViewFactory.provideView(
          notificationsModule, notificationsActivity);
    }

    /**
     * Unscoped: each call returns a new presenter with a fresh View lookup, so calling it twice
     * would yield two separate presenters.
     */
    private NotificationsPresenter getNotificationsPresenter() {
      return NotificationsPresenter_Factory.newInstance(
          getView(), DaggerBraviMexComponent.this.getPBNotificationsRepository());
    }

    @Override
    public void inject(NotificationsActivity activity) {
      injectNotificationsActivity(activity);
    }

    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      // The presenter is created during injection, after the module and activity were captured in
      // the constructor.
      NotificationsActivity_MembersInjector.injectPresenter(instance, getNotificationsPresenter());
      return instance;
    }
  }

  private final class NotificationsActivitySubcomponentFactory
      implements FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent.Factory {
    @Override
    public FragmentBuilder_BindNotificationsFragment.NotificationsActivitySubcomponent create(
        NotificationsActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new NotificationsModule per activity, so no module state carries over between
      // activities.
      return new NotificationsActivitySubcomponentImpl(new NotificationsModule(), activity);
    }
  }

  /**
   * Holds no state; the fragment argument is accepted only so the factory signature matches.
   */
  private final class TimelineListFragmentSubcomponentImpl
      implements FragmentBuilder_BindTimeLineListFragment.TimelineListFragmentSubcomponent {
    private TimelineListFragmentSubcomponentImpl(TimelineListFragment fragment) {}

    @Override
    public void inject(TimelineListFragment fragment) {
      injectTimelineListFragment(fragment);
    }

    private TimelineListFragment injectTimelineListFragment(TimelineListFragment instance) {
      // The preference object comes straight from the root provider, so every timeline list
      // fragment sees the same instance if that provider is scoped.
      TimelineListFragment_MembersInjector.injectPbPreferences(
          instance, DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class TimelineListFragmentSubcomponentFactory
      implements FragmentBuilder_BindTimeLineListFragment.TimelineListFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindTimeLineListFragment.TimelineListFragmentSubcomponent create(
        TimelineListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TimelineListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same shape as the notifications subcomponent: a per-fragment module turns the fragment into
   * the contract's View.
   */
  private final class LeaderBoardFragmentSubcomponentImpl
      implements FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent {
    private final LeaderBoardFragment leaderBoardFragment;

    private final LeaderBoardModule leaderBoardModule;

    private LeaderBoardFragmentSubcomponentImpl(
        LeaderBoardModule leaderBoardModuleParam, LeaderBoardFragment leaderBoardFragmentParam) {

      this.leaderBoardFragment = leaderBoardFragmentParam;
      this.leaderBoardModule = leaderBoardModuleParam;
    }

    private PBLeaderBoardContract.View getView() {
      return LeaderBoardModule_ProvideViewFactory.provideView(
          leaderBoardModule, leaderBoardFragment);
    }

    /**
     * Parameter order differs from the other presenters: repository first, then View.
     */
    private PBLeaderBoardPresenter getPBLeaderBoardPresenter() {
      return PBLeaderBoardPresenter_Factory.newInstance(
          DaggerBraviMexComponent.this.getPBAccountRepository(), getView());
    }

    @Override
    public void inject(LeaderBoardFragment fragment) {
      injectLeaderBoardFragment(fragment);
    }

    private LeaderBoardFragment injectLeaderBoardFragment(LeaderBoardFragment instance) {
      LeaderBoardFragment_MembersInjector.injectPresenter(instance, getPBLeaderBoardPresenter());
      return instance;
    }
  }

  private final class LeaderBoardFragmentSubcomponentFactory
      implements FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent create(
        LeaderBoardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new LeaderBoardModule per fragment keeps each presenter tied to its own fragment.
      return new LeaderBoardFragmentSubcomponentImpl(new LeaderBoardModule(), fragment);
    }
  }

  /**
   * One module and one fragment reference per subcomponent, both set once in the constructor.
   */
  private final class PBTimelineFragmentSubcomponentImpl
      implements FragmentBuilder_BindTimelineFragment.PBTimelineFragmentSubcomponent {
    private final PBTimelineFragment pBTimelineFragment;

    private final TimelineModule timelineModule;

    private PBTimelineFragmentSubcomponentImpl(
        TimelineModule timelineModuleParam, PBTimelineFragment pBTimelineFragmentParam) {

      this.pBTimelineFragment = pBTimelineFragmentParam;
      this.timelineModule = timelineModuleParam;
    }

    private PBTimelineContract.View getView() {
      return TimelineModule_ProvideViewFactory.provideView(timelineModule, pBTimelineFragment);
    }

    /**
     * Built on each request, pairing this fragment's View with the posts repository from the root
     * graph.
     */
    private PBTimelinePresenter getPBTimelinePresenter() {
      return PBTimelinePresenter_Factory.newInstance(
          getView(), DaggerBraviMexComponent.this.getPBPostsRepository());
    }

    @Override
    public void inject(PBTimelineFragment fragment) {
      injectPBTimelineFragment(fragment);
    }

    private PBTimelineFragment injectPBTimelineFragment(PBTimelineFragment instance) {
      PBTimelineFragment_MembersInjector.injectPresenter(instance, getPBTimelinePresenter());
      return instance;
    }
  }

  private final class PBTimelineFragmentSubcomponentFactory
      implements FragmentBuilder_BindTimelineFragment.PBTimelineFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindTimelineFragment.PBTimelineFragmentSubcomponent create(
        PBTimelineFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The null check runs before the module is created, so a null fragment never produces a
      // half-built subcomponent.
      return new PBTimelineFragmentSubcomponentImpl(new TimelineModule(), fragment);
    }
  }

  /**
   * Mirrors the Explore subcomponent: the same 13 view-model providers, each held privately by
   * this subcomponent.
   */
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
     * Providers must be wired here, before any injection asks for the view-model factory.
     */
    private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {

      initialize(fragment);
    }

    /**
     * Keyed by view-model class, so each class has exactly one entry; a second put for the same
     * class would not be allowed.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The size 13 must equal the number of put calls below; when a view model is added or
      // removed, change the count and the entries together. The raw Provider cast lets typed
      // providers fit the map's Provider<ViewModel> values.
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
     * A new factory and map on each call; the providers inside them are the same ones wired in
     * initialize.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}

/*
 * Registers each screen's ViewModel in a Dagger multibound map keyed by its class, and binds
 * ViewModelFactory as the ViewModelProvider.Factory that reads that map. Dagger collects every
 * @Binds @IntoMap method here into the map passed to the factory's constructor, so a screen that
 * asks the factory for a class gets the instance Dagger builds for it. Adding a screen means
 * adding one method of the same shape, and Dagger must be able to construct its argument, for
 * example through an @Inject constructor.
 */
package com.bravimex.bravimex.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel
import com.bravimex.bravimex.ui.main.explore.ExploreViewModel
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListViewModel
import com.bravimex.bravimex.ui.main.feed.FeedViewModel
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsViewModel
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsViewModel
import com.bravimex.bravimex.ui.main.profile.ProfileViewModel
import com.bravimex.bravimex.ui.main.topic.TopicPostsViewModel
import com.bravimex.bravimex.ui.settings.SettingsViewModel
import com.bravimex.bravimex.ui.settings.password.ChangePasswordViewModel
import com.bravimex.bravimex.ui.signup.SignUpViewModel
import com.bravimex.bravimex.ui.signup.social.SocialSignUpViewModel
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelBuilder {

    @Binds
    @IntoMap
    @ViewModelKey(ExploreViewModel::class)
    internal abstract fun bindExploreViewModel(exploreViewModel: ExploreViewModel): ViewModel
    
    @Binds
    @IntoMap
    @ViewModelKey(FeedViewModel::class)
    internal abstract fun bindFeedViewModel(feedViewModel: FeedViewModel): ViewModel
    
    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    internal abstract fun bindProfileViewModel(profileViewModel: ProfileViewModel): ViewModel
    
    @Binds
    @IntoMap
    @ViewModelKey(PostDetailViewModel::class)
    internal abstract fun bindPostDetailViewModel(postDetailViewModel: PostDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    internal abstract fun bindSettingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordViewModel::class)
    internal abstract fun bindChangePasswordViewModel(changePasswordViewModel: ChangePasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManageTopicsViewModel::class)
    internal abstract fun bindManageTopicsViewModel(manageTopicsViewModel: ManageTopicsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TopicPostsViewModel::class)
    internal abstract fun bindTopicPostsViewModel(topicPostsViewModel: TopicPostsViewModel): ViewModel

    /**
     * This entry is keyed by and bound to SignUpViewModel, whatever the method is called.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SignUpViewModel::class)
    internal abstract fun bindHomeViewModel(signUpViewModel: SignUpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SocialSignUpViewModel::class)
    internal abstract fun bindSocialSignUpViewModel(viewModel: SocialSignUpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LeaderboardPointsViewModel::class)
    internal abstract fun bindLeaderboardPointsViewModel(leaderboardPointsViewModel: LeaderboardPointsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FiltersListViewModel::class)
    internal abstract fun bindFiltersListViewModel(filtersListViewModel: FiltersListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GroupListViewModel::class)
    internal abstract fun bindGroupListViewModel(groupListViewModel: GroupListViewModel): ViewModel
    
    /**
     * Lets any class that injects ViewModelProvider.Factory receive ViewModelFactory, which Dagger
     * builds with the map filled by the methods above.
     */
    @Binds
    internal abstract fun bindViewModelFractory(factory: ViewModelFactory): ViewModelProvider.Factory
}

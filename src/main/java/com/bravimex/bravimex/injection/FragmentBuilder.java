/*
 * Lists the types Dagger should make injectable, with one ContributesAndroidInjector method per
 * type. For each such method Dagger builds a subcomponent for the returned type, with any listed
 * modules installed, and enters its factory in the class-keyed injector factory map of the
 * component that includes this module. The methods are never called; only their return types and
 * annotations matter.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.main.explore.ExploreFragment;
import com.bravimex.bravimex.ui.main.explore.filters.FiltersListFragment;
import com.bravimex.bravimex.ui.main.feed.FeedFragment;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardFragment;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardModule;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsFragment;
import com.bravimex.bravimex.ui.main.notifications.NotificationsActivity;
import com.bravimex.bravimex.ui.main.notifications.NotificationsModule;
import com.bravimex.bravimex.ui.main.postoptions.PBPostOptionsFragment;
import com.bravimex.bravimex.ui.main.postoptions.PostOptionsModule;
import com.bravimex.bravimex.ui.main.profile.ProfileFragment;
import com.bravimex.bravimex.ui.main.timeline.PBTimelineFragment;
import com.bravimex.bravimex.ui.main.timeline.TimelineModule;
import com.bravimex.bravimex.ui.main.timeline.list.TimelineListFragment;
import com.bravimex.bravimex.ui.settings.ThemeSettingDialogFragment;

import dagger.android.ContributesAndroidInjector;

/**
 * Package-private, so only modules or components in this package can include it.
 */
@dagger.Module
abstract class FragmentBuilder {

    @ContributesAndroidInjector
    abstract TimelineListFragment bindTimeLineListFragment();

    @ContributesAndroidInjector
    abstract FeedFragment bindFeedFragment();

    /**
     * LeaderBoardModule is installed only in LeaderBoardFragment's subcomponent and is not shared
     * with the other types listed here.
     */
    @ContributesAndroidInjector(modules = {LeaderBoardModule.class})
    abstract LeaderBoardFragment bindLeaderBoardFragment();

    @ContributesAndroidInjector
    abstract ExploreFragment bindExploreFragment();

    @ContributesAndroidInjector
    abstract LeaderboardPointsFragment bindLeaderboardPointsFragment();

    @ContributesAndroidInjector
    abstract ProfileFragment bindProfileFragment();

    @ContributesAndroidInjector(modules = {PostOptionsModule.class})
    abstract PBPostOptionsFragment bindPostOptionsFragment();

    @ContributesAndroidInjector(modules = {NotificationsModule.class})
    abstract NotificationsActivity bindNotificationsFragment();

    @ContributesAndroidInjector
    abstract FiltersListFragment bindFiltersListFragment();

    @ContributesAndroidInjector
    abstract ThemeSettingDialogFragment bindThemeSettingDialogFragment();

    /**
     * Each listed type may appear once per component; a second method for the same type would give
     * a duplicate map key.
     */
    @ContributesAndroidInjector(modules = { TimelineModule.class })
    abstract PBTimelineFragment bindTimelineFragment();

}

package com.bravimex.bravimex.ui.main.leaderboard;

import dagger.Module;
import dagger.Provides;

@Module
public class LeaderBoardModule {

    /**
     * The leaderboard page itself is the view the presenter reports to.
     */
    @Provides
    PBLeaderBoardContract.View provideView(LeaderBoardFragment fragment) {
        // Returns the very fragment instance, not a new view.
        return fragment;
    }
}

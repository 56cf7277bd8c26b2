/*
 * Defines what the leaderboard screen and its presenter exchange. The View receives the list of
 * leaderboards, the selected one, pages of entries and the user's own stats. The Presenter adds
 * page-based refreshing to the base presenter lifecycle.
 */
package com.bravimex.bravimex.ui.main.leaderboard;

import com.bravimex.bravimex.sdk.models.LeaderboardEntry;
import com.bravimex.bravimex.sdk.models.TeamLeaderboard;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;
import com.bravimex.bravimex.ui.main.leaderboard.events.LeaderBoardEntriesEvent;

import java.util.List;

public interface PBLeaderBoardContract {

    interface View extends BaseView {
        void updateSelectedLeaderboard(TeamLeaderboard leaderboard);

        void setMultipleLeaderboards(List<TeamLeaderboard> leaderboard);

        void updateEntries(LeaderBoardEntriesEvent leaderBoardEntriesEvent);

        /**
         * The presenter passes the response's own-user entry, which can be null, and the total
         * result count.
         */
        void updateStats(LeaderboardEntry user, int numOfResults);

        void updateLeaderboard(TeamLeaderboard leaderboard);

    }

    interface Presenter extends BasePresenter {
        /**
         * The presenter stores pageNum and requests the page after it.
         */
        void refreshLeaderboard(int pageNum);
    }
}

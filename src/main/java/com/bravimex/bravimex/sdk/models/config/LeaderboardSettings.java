/*
 * Leaderboard configuration with the reset date kept as an unparsed string, explainer text, and a
 * nullable Boolean flag for showing the board.
 */
package com.bravimex.bravimex.sdk.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderboardSettings {

    @Expose
    @SerializedName("leader_board_reset_date")
    public String leaderBoardResetDate;

    @Expose
    @SerializedName("leader_board_explainer")
    public String leaderBoardExplainer;

    @Expose
    @SerializedName("do_show_leader_board")
    public Boolean doShowLeaderBoard;
}

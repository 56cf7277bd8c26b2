/*
 * Butter Knife binding that fills the leaderboard fragment's list, selected-name, rank, score and
 * participant views from the given view. unbind nulls all five fields and clears its own target.
 * It implements Unbinder directly, so no base binding runs before or after it.
 */
package com.bravimex.bravimex.ui.main.leaderboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  private LeaderBoardFragment target;

  @UiThread
  public LeaderBoardFragment_ViewBinding(LeaderBoardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.pb_leaderboard_list, "field 'listView'", RecyclerView.class);
    target.selectedName = Utils.findRequiredViewAsType(source, R.id.pb_leaderboard_selected_name, "field 'selectedName'", TextView.class);
    target.myRank = Utils.findRequiredViewAsType(source, R.id.pb_leaderboard_my_rank, "field 'myRank'", TextView.class);
    target.myScore = Utils.findRequiredViewAsType(source, R.id.pb_leaderboard_my_score, "field 'myScore'", TextView.class);
    target.participants = Utils.findRequiredViewAsType(source, R.id.pb_leaderboard_participants, "field 'participants'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.selectedName = null;
    target.myRank = null;
    target.myScore = null;
    target.participants = null;
  }
}

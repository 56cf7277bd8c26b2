/*
 * Butter Knife binding that fills an EntryHolder's view fields from one inflated row and later
 * releases them. The constructor looks up each id under the source view and fails at once if a
 * view is missing or has the wrong class. unbind nulls every field so the holder no longer holds
 * the row's views, and it may run only once per binding.
 */
package com.bravimex.bravimex.ui.main.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class PBLeaderBoardEntriesAdapter$EntryHolder_ViewBinding implements Unbinder {
  private PBLeaderBoardEntriesAdapter.EntryHolder target;

  @UiThread
  public PBLeaderBoardEntriesAdapter$EntryHolder_ViewBinding(
      PBLeaderBoardEntriesAdapter.EntryHolder target, View source) {
    this.target = target;

    // entryContent is bound as a plain View, so no class check is made for it.
    target.entryContent = Utils.findRequiredView(source, R.id.pb_leaderboard_entry, "field 'entryContent'");
    // Each typed lookup names its field in the message so a layout mismatch points to the field.
    target.leaderBoardRank = Utils.findRequiredViewAsType(source, R.id.pb_leaderboard_rank, "field 'leaderBoardRank'", TextView.class);
    target.leaderBoardImage = Utils.findRequiredViewAsType(source, R.id.pb_leaderboard_image, "field 'leaderBoardImage'", ImageView.class);
    target.leaderBoardName = Utils.findRequiredViewAsType(source, R.id.pb_leaderboard_name, "field 'leaderBoardName'", TextView.class);
    target.leaderBoardWeightedScore = Utils.findRequiredViewAsType(source, R.id.pb_leaderboard_weighted_score_value, "field 'leaderBoardWeightedScore'", TextView.class);
    target.leaderBoardTrophy = Utils.findRequiredViewAsType(source, R.id.pb_leaderboard_badge, "field 'leaderBoardTrophy'", ImageView.class);
  }

  @Override
  public void unbind() {
    PBLeaderBoardEntriesAdapter.EntryHolder target = this.target;
    // A second unbind on the same binding throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so an exception partway through still leaves the binding marked
    // as cleared.
    this.target = null;

    target.entryContent = null;
    target.leaderBoardRank = null;
    target.leaderBoardImage = null;
    target.leaderBoardName = null;
    target.leaderBoardWeightedScore = null;
    target.leaderBoardTrophy = null;
  }
}

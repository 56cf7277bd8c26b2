/*
 * Butter Knife binding for a ShimmerHolder. It sets the holder's single ShimmerFrameLayout field
 * from the inflated placeholder row and nulls that field on unbind. A second unbind throws.
 */
package com.bravimex.bravimex.ui.main.leaderboard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravimex.bravimex.R;

public class PBLeaderBoardEntriesAdapter$ShimmerHolder_ViewBinding implements Unbinder {
  private PBLeaderBoardEntriesAdapter.ShimmerHolder target;

  @UiThread
  public PBLeaderBoardEntriesAdapter$ShimmerHolder_ViewBinding(
      PBLeaderBoardEntriesAdapter.ShimmerHolder target, View source) {
    this.target = target;

    // This fails at once if the layout lacks the container or it is not a ShimmerFrameLayout.
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    PBLeaderBoardEntriesAdapter.ShimmerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, which marks this binding as used up.
    this.target = null;

    target.shimmerFrameLayout = null;
  }
}

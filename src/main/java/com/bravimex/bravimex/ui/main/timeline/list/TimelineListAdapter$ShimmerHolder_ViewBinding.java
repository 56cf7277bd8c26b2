/*
 * Binds the placeholder row's shimmer container to its holder so the adapter can start the
 * animation when the row is bound; unbind drops both the holder reference and that field, and can
 * succeed only once.
 */
package com.bravimex.bravimex.ui.main.timeline.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravimex.bravimex.R;

public class TimelineListAdapter$ShimmerHolder_ViewBinding implements Unbinder {
  private TimelineListAdapter.ShimmerHolder target;

  public TimelineListAdapter$ShimmerHolder_ViewBinding(TimelineListAdapter.ShimmerHolder target,
      View source) {
    this.target = target;

    // This is a typed lookup, so the view with this ID must be a ShimmerFrameLayout or binding
    // fails.
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    TimelineListAdapter.ShimmerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerFrameLayout = null;
  }
}

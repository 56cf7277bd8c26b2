/*
 * Finds the shimmer layout in the given view by id and stores it on the placeholder holder, so
 * binding can start its animation. unbind clears the field and the target, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.bravimex.bravimex.ui.main.notifications;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravimex.bravimex.R;

public class NotificationsListAdapter$ShimmerHolder_ViewBinding implements Unbinder {
  private NotificationsListAdapter.ShimmerHolder target;

  public NotificationsListAdapter$ShimmerHolder_ViewBinding(NotificationsListAdapter.ShimmerHolder target,
      View source) {
    this.target = target;

    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.pb_shimmer, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsListAdapter.ShimmerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerFrameLayout = null;
  }
}
